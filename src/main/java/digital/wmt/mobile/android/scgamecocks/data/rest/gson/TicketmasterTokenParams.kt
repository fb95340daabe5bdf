package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import com.google.gson.JsonObject

import digital.wmt.mobile.android.scgamecocks.utils.CryptoUtils

data class TicketmasterTokenParams(var email: String, var token: String, var sign: String){
    companion object{
        /**
         * toString() serialises the object as built so far, so sign covers only the trimmed email
         * and token and must be added last.
         */
        fun getJsonInstance(email: String, token: String): JsonObject {
            //First, create the JSON object
            return JsonObject().apply {
                addProperty("email", email.trim())
                addProperty("token", token.trim())
                //Lastly, generate the Sign value by calling CryptoUtils.getSign()
                //passing JSON as a String
                addProperty("sign", CryptoUtils.getSign(toString()))
            }
        }
    }
}
