/*
 * Builds a CSField from one JSON object, which can come in two shapes. An object without a "field"
 * key is read as a flat record: its image, title, link, button and price keys are copied one by
 * one. An object with a "field" key is read as a name plus a "value", and the name decides how the
 * value is converted. Nested images and events are parsed by a private Gson rather than the
 * context that Gson passes in.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CSFieldDeserializer : JsonDeserializer<CSField> {
    /**
     * The Gson is built once per deserializer and is lenient. It carries WMTAdapterFactory, so
     * nested CSImage and CSEvent values go through that factory's adapters.
     */
    private val gson: Gson = GsonBuilder().setLenient()
        .registerTypeAdapterFactory(WMTAdapterFactory())
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CSField {
        val field = CSField()
        // asJsonObject throws IllegalStateException for arrays and primitives. A null element
        // skips to the else branch and yields an empty CSField.
        var jsonObject = json?.asJsonObject

        if (jsonObject != null && !jsonObject.has("field")) {
            // File image
            if (jsonObject?.has("image") == true) {
                val image = jsonObject.get("image")
                field.image = gson.fromJson(image, CSImage::class.java)
            }
            if (jsonObject?.has("title") == true) {
                field.title = jsonObject.get("title").asString
            }
            // Link
            if (jsonObject?.has("link") == true) {
                field.link = jsonObject.get("link").asString
            }
            // Button title
            if (jsonObject?.has("button_title") == true) {
                field.button_title = jsonObject.get("button_title").asString
            }
            // Button link
            if (jsonObject?.has("button_link") == true) {
                field.button_link = jsonObject.get("button_link").asString
            }
            // Price
            if (jsonObject?.has("price") == true) {
                field.price = jsonObject.get("price").asString
            }
        } else {
            // The else branch also runs when the "field" key is absent and json was null, in which
            // case field stays null.
            field.field = jsonObject?.get("field")?.asString

            // Additional processing required for a "value" as it could be an object in some cases
            val value = jsonObject?.get("value")
            // Only continue processing the field if it is present
            if (field.field != null && value != null && !value.isJsonNull) {
                // For example, {"field":"event","value":{...}} gives a CSEvent value, while
                // "title" gives a String.
                when (field.field) {
                    "image" -> {
                        field.value = gson.fromJson(value, CSImage::class.java)
                    }
                    "background_image" -> {
                        field.value = gson.fromJson(value, CSImage::class.java)
                    }
                    "banner_image" -> {
                        field.value = gson.fromJson(value, CSImage::class.java)
                    }
                    "event" -> {
                        field.value = gson.fromJson(value, CSEvent::class.java)
                    }
                    "live_like_program_id",
                    "statbroadcast_id",
                    "stream_id",
                    "block_title",
                    "button_title",
                    "button_text",
                    "button_link",
                    "banner_url",
                    "stream_url",
                    "destination_url",
                    "uuid",
                    "url",
                    "to",
                    "from",
                    "date",
                    "placement",
                    "title",
                    "subtitle",
                    "event_title" -> {
                        // asString returns the text of a number primitive, such as "42", but
                        // throws on an object or array.
                        field.value = value.asString
                    }
                    "is_enabled",
                    "is_score_displayed",
                    "is_title_displayed" -> {
                        // asBoolean parses non-boolean primitives with Boolean.parseBoolean, so
                        // "true" gives true while 1 or "yes" gives false.
                        field.value = value.asBoolean
                    }
                }
            }
        }

        return field
    }
}
