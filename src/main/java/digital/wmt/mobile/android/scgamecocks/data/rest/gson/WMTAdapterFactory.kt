/*
 * Gives Gson a wrapping TypeAdapter for each non-array type. The adapter reads every value as a
 * JsonElement tree first and returns null for an empty object, an empty array or a JSON null.
 * Anything else goes to the next adapter in Gson's chain, and writing is passed to that delegate
 * unchanged.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/*
 * Filter empty TypeAdapter<T>
 *
 * With help of the custom TypeAdapter all empty JsonObjects and JsonArrays will be nullified.
 */
class WMTAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // Returning null for array types tells Gson to use its other factories for them.
        if(type == null ||
            type.rawType.isArray) return null

        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would pick
        // without it, which avoids infinite recursion.
        val delegate = gson?.getDelegateAdapter(this, type)
        val elementAdapter = gson?.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T) {
                delegate?.write(out, value)
            }

            override fun read(reader: JsonReader?): T? {
                // The value is parsed into a tree first so its shape can be checked before
                // decoding.
                val jsonElement = elementAdapter?.read(reader)

                if (jsonElement!= null && jsonElement.isJsonObject) {
                    val asJsonObject = jsonElement.asJsonObject

                    // An object with no keys, such as {}, yields null instead of an instance whose
                    // fields are all null.
                    if (asJsonObject.entrySet().isEmpty()) {
                        return null
                    } else {
                        return delegate?.fromJsonTree(asJsonObject)
                    }

                }
                else if(jsonElement!= null && jsonElement.isJsonArray){
                    val asJsonArray = jsonElement.asJsonArray

                    // An empty [] yields null, for example for List fields, since raw arrays were
                    // declined above.
                    if (asJsonArray.size() == 0) {
                        return null
                    } else {
                        return delegate?.fromJsonTree(jsonElement)
                    }

                }
                else if(jsonElement!= null && jsonElement.isJsonPrimitive) {
                    return delegate?.fromJsonTree(jsonElement)
                }
                else{
                    // This branch is reached for a JSON null, so an explicit null also maps to
                    // null.
                    return null
                }
            }
        }
    }
}
