/*
 * Gives Gson a wrapping adapter for each non-array type that reads an empty JSON object or empty
 * array as null, logging each case. Reading first pulls the whole value into a JsonElement tree,
 * checks it for emptiness, then converts it with the adapter Gson would otherwise have used.
 * Writing passes straight through to that adapter.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class WMTAdapterFactory : TypeAdapterFactory {

    /**
     * Returning null tells Gson this factory declines the type, so array classes fall back to
     * other factories.
     */
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        if (type == null) {
            return null
        }
        val rawType = type.rawType
        if (rawType == null || rawType.isArray) {
            return null
        }

        // getDelegateAdapter skips this factory, so the delegate is the adapter chosen without it
        // and reading does not loop back into this wrapper.
        val delegate : TypeAdapter<T>? = if (gson != null) gson.getDelegateAdapter(this, type) else null
        val elementAdapter : TypeAdapter<JsonElement>? = if (gson != null) gson.getAdapter(JsonElement::class.java) else null

        // Empty objects and arrays are read as null
        return object : TypeAdapter<T>() {

            /**
             * Writing is unchanged; empty values are only collapsed when reading.
             */
            override fun write(out: JsonWriter, value: T) {
                delegate?.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                // Reads the whole value as a tree first, so its emptiness can be checked before
                // conversion.
                val element: JsonElement? = elementAdapter?.read(reader)

                if (element != null && element.isJsonObject) {
                    val jsonObject: JsonObject? = element.asJsonObject
                    jsonObject?.let {
                        val entrySet = it.entrySet()

                        // {} returns null; {"a":1} has one entry and goes on to the delegate.
                        if (entrySet != null && entrySet.isEmpty()) {
                            Log.d("JsonEmpty", "Found empty entry set for: $jsonObject")
                            return null
                        }
                    }

                    return delegate?.fromJsonTree(jsonObject)
                } else if (element != null && element.isJsonArray) {
                    val jsonArray: JsonArray? = element.asJsonArray
                    jsonArray?.let {
                        // [] returns null; a non-empty array such as [1] is converted by the
                        // delegate.
                        if (it.size() == 0) {
                            Log.d("JsonEmpty", "Found empty array for: $jsonArray")
                            return null
                        }
                    }

                    return delegate?.fromJsonTree(element)
                } else if (element != null && element.isJsonPrimitive) {
                    delegate?.let {
                        // Primitives such as 5 or "" are never treated as empty and always reach
                        // the delegate.
                        return it.fromJsonTree(element)
                    }
                }
                // Also reached for a JSON null element, so nulls read as null.
                return null
            }
        }
    }
}
