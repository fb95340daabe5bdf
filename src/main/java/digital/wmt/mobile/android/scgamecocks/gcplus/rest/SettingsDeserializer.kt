/*
 * Builds a BlockContentGson from a JSON object by copying type, title and sort, then picking the
 * settings subclass from the type string. The type must be read before settings, because it
 * decides which class the settings object is parsed into. Settings go through a private lenient
 * Gson that also registers WMTAdapterFactory, so settings given as {} or [] end up null.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class SettingsDeserializer : JsonDeserializer<BlockContentGson> {

    /**
     * Lenient so loosely formed JSON is accepted; WMTAdapterFactory makes an empty settings object
     * or array parse to null rather than an empty instance.
     */
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapterFactory(WMTAdapterFactory())
        .create()

    /**
     * Never returns null: a null input yields an empty BlockContentGson with every field unset. A
     * non-object element makes asJsonObject throw IllegalStateException.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): BlockContentGson {
        val item = BlockContentGson()
        var settings : BlockContentSettingsGeneralGson? = null
        val jsonObject : JsonObject? = json?.asJsonObject
        jsonObject?.let {
            if (it.has("type")) {
                val jsonType = it["type"]
                // An explicit JSON null leaves the field null instead of calling asString, which
                // throws on JsonNull.
                item.type = if (jsonType.isJsonNull) null else jsonType.asString
            }

            if (it.has("title")) {
                val jsonTitle = it["title"]
                item.title = if (jsonTitle.isJsonNull) null else jsonTitle.asString
            }

            if (it.has("sort")) {
                val jsonSort = it["sort"]
                // asInt parses numeric strings too, so "3" becomes 3, while "abc" throws
                // NumberFormatException.
                item.sort = if (jsonSort.isJsonNull) null else jsonSort.asInt
            }

            // Uses get rather than has, so a missing key and a JSON null both skip settings
            // parsing.
            val settingsElement: JsonElement? = it["settings"]
            if (settingsElement != null && !settingsElement.isJsonNull) {
                val type = item.type
                // Without a type no settings class can be chosen, so settings stay null even when
                // present.
                if (type != null) {
                    // The settings class depends on the block type
                    when (type) {
                        "text-with-video" -> settings = gson.fromJson(settingsElement, TextWithVideoContentSettingsGson::class.java)
                        "apps-featured" -> settings = gson.fromJson(settingsElement, AppsFeaturedContentSettingsGson::class.java)
                        "stream" -> settings = gson.fromJson(settingsElement, StreamSettingsGson::class.java)
                        "card-slider" -> settings = gson.fromJson(settingsElement, CardSliderSettingsGson::class.java)
                        "all-access" -> settings = gson.fromJson(settingsElement, AllAccessContentSettingsGson::class.java)
                        "best" -> settings = gson.fromJson(settingsElement, BestContentSettingsGson::class.java)
                        "card" -> settings = gson.fromJson(settingsElement, CardContentSettingsGson::class.java)
                        "grid" -> settings = gson.fromJson(settingsElement, GridContentSettingsGson::class.java)
                        "road" -> settings = gson.fromJson(settingsElement, RoadContentSettingsGson::class.java)
                        "video" -> settings = gson.fromJson(settingsElement, VideoContentSettingsGson::class.java)
                        "grid-pagination" -> settings = gson.fromJson(settingsElement, GridPaginationContentSettingsGson::class.java)
                        "podcasts" -> settings = gson.fromJson(settingsElement, PodcastsSettingsGson::class.java)
                    }
                    // A type not listed above, such as "gallery", leaves settings null, so the raw
                    // settings JSON is dropped.
                    item.settings = settings
                }
            }
        }
        return item
    }
}
