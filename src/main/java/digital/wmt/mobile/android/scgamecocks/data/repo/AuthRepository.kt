/*
 * Wraps WMTRestClient calls for contact lookup, id retrieval, token fetch and email update,
 * reducing each response to a plain value. The four methods that call restClient catch any
 * exception, print it and return an empty list or null, so callers see failure only as a missing
 * result. updateSfEmailForTmUser first chooses a contact key and then delegates to
 * updateSfEmailForContact.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.content.Context
import android.util.Log

import com.dranotix.authenticationsdk.TMMemberInfo

import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.utils.CryptoUtils

class AuthRepository(context: Context) {

    private val restClient = WMTRestClient()

    /**
     * Collects each item's non-null extension in response order; a null response or an exception
     * yields an empty list.
     */
    suspend fun findContactInSfDataExtension(email: String): ArrayList<String> {
        val result = ArrayList<String>()
        try {
            restClient.findContactInSfDataExtension(email)?.let {
                for (item in it) {
                    item.extension?.let { extension -> result.add(extension)
                        Log.d("Salesforce", "$email: $extension")
                    }
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    suspend fun getSfUserIdByEmail(email: String): String? {
        var result: String? = null
        try {
            val resSfUserIds = restClient.getSfUserIdByEmail(email)
            // Prefer an id that differs from the email, otherwise take the first one
            resSfUserIds?.let {
                for (item in it) {
                    if (item != email) {
                        result = item
                        break
                    }
                }
            }
            if (result == null) {
                result = resSfUserIds?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    }
                    else {
                        null
                    }
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("Salesforce", "get salesforce contact id by email: $email -> $result")
        return result
    }

    /**
     * Returns the response's token field, or null when the response is null or the call throws.
     */
    suspend fun getTmToken(fan_id: String, hashed_fan_id: String): String? {
        var result: String? = null
        try {
            val ticketmaster = restClient.getTMToken(fan_id, hashed_fan_id)
            ticketmaster?.let {
                result = it.token
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Applies the same choice to the ids returned by the update call: the first id differing from
     * the new email, else the first id, else null.
     */
    suspend fun updateSfEmailForContact(contact_key: String, email: String): String? {
        var result: String? = null
        try {
            val resSfUserIds = restClient.updateEmailForContact(contact_key, email)
            // Prefer an id that differs from the email, otherwise take the first one
            resSfUserIds?.let {
                for (item in it) {
                    if (item != email) {
                        result = item
                        break
                    }
                }
            }
            if (result == null) {
                result = resSfUserIds?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    }
                    else {
                        null
                    }
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d("Salesforce", "updateSfEmailForContact: $email -> $result")

        return result
    }

    suspend fun updateSfEmailForTmUser(tmUserId: TMMemberInfo.HostMember?, oldEmail: String?, newEmail: String?, deviceId: String?) {
        // The member id is hashed only when present; a null member or id leaves hashedFanId null.
        val hashedFanId = tmUserId?.memberId?.let {
            CryptoUtils.getSha1(it)
        }
        Log.d("CryptoUtils", "${tmUserId?.memberId} -> $hashedFanId")

        // Contact key fallback: old key, hashed member id, device id, then the new email
        var oldValueKey: String? = oldEmail
        // Example: oldEmail null, memberId null and deviceId "d1" give the key "d1".
        if (oldValueKey == null) {
            oldValueKey = hashedFanId
            if (oldValueKey == null) {
                oldValueKey = deviceId
            }
            if (oldValueKey == null) {
                oldValueKey = newEmail
            }
        }
        // Skipped when newEmail is null; the id returned by the update is discarded here.
        if (oldValueKey != null && newEmail != null) {
            updateSfEmailForContact(oldValueKey, newEmail)
        }
    }
}
