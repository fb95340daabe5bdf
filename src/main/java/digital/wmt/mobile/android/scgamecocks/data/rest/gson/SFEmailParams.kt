/*
 * Builds the signed JSON body for an email request.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import com.google.gson.JsonObject

import digital.wmt.mobile.android.scgamecocks.utils.CryptoUtils

data class SFEmailParams(var email: String?, var sign: String?) {
    companion object {
        fun getJsonInstance(email: String): JsonObject {
            val json = JsonObject()
            json.addProperty("email", email.trim())
            // The signed text is the object's JSON holding only the trimmed email, so the sign
            // property never covers itself.
            json.addProperty("sign", CryptoUtils.getSign(json.toString()))
            return json
        }
    }
}
