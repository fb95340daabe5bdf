/*
 * Builds the signed JSON body for updating an email tied to a key and key type.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import com.google.gson.JsonObject

import digital.wmt.mobile.android.scgamecocks.utils.CryptoUtils

data class SfEmailUpdateParams(
    var key: String?,
    var key_type: String?,
    var email: String?,
    var sign: String?
) {
    companion object {
        fun getJsonInstance(key: String, keyType: String, email: String): JsonObject {
            val json = JsonObject()
            json.addProperty("key", key.trim())
            json.addProperty("key_type", keyType.trim())
            json.addProperty("email", email.trim())
            // The signed text is the JSON of key, key_type and email in that insertion order, so
            // reordering the addProperty calls changes the sign.
            json.addProperty("sign", CryptoUtils.getSign(json.toString()))
            return json
        }
    }
}
