/*
 * Turns a CSBlock's name/value field list into an AudioItem of type "live_audio". It loops over
 * the fields, copies each known name into a local, and builds the item only when the "is_enabled"
 * field was true. Otherwise it returns null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSBlock
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSImage
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object AudioUtils {
    fun audioFromGson(block: CSBlock): AudioItem? {
        var uuid: String? = null
        var imageUrl: String? = null
        // Stays "not_set" when no stream_url field is present.
        var audioUrl = "not_set"
        var title: String? = null
        var subtitle: String? = null
        var liveLikeProgramId: String? = null
        // Without an "is_enabled" field set to true, the method returns null no matter what else
        // was read.
        var show = false
        var date: LocalDateTime? = null
        var from: String? = null
        var to: String? = null
        // Expects exactly six fraction digits and a literal Z, as in 2000-01-01T00:00:00.000000Z;
        // the Z is not read as a zone.
        val format = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format, Locale.US)

        val fields = block.fields
        if (fields != null) {
            for (field in fields) {
                // A field with a null value or a null name is skipped.
                val fieldValue = field.value ?: continue
                val fieldName = field.field ?: continue
                // Unknown names are ignored; a known name whose value has another type makes the
                // cast throw, and that exception is not caught.
                when(fieldName) {
                    "uuid" -> uuid = fieldValue as String
                    "live_like_program_id" -> liveLikeProgramId = fieldValue as String
                    "is_enabled" -> show = fieldValue as Boolean
                    "stream_url" -> audioUrl = fieldValue as String
                    "image" -> imageUrl = (fieldValue as CSImage?)?.url
                    "title" -> title = fieldValue as String
                    "subtitle" -> subtitle = fieldValue as String
                    "date" -> {
                        val dateString = fieldValue as String
                        try {
                            date = LocalDateTime.parse(dateString, formatter)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "from" -> from = fieldValue as String
                    "to" -> to = fieldValue as String
                }
            }
        }

        return if (show) {
            // headerTitle repeats subtitle and id is left null.
            AudioItem(type = "live_audio", uuid = uuid, audioUrl = audioUrl, coverImgUrl = imageUrl, title = title, subtitle = subtitle, headerTitle = subtitle, date = date, dateFrom = from, dateTo = to)
        } else null
    }
}
