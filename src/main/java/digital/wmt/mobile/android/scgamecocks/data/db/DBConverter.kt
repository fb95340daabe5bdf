/*
 * Lets Room store times, dates, date-times and event-link lists in columns it can hold directly.
 * Times become strings, dates and date-times become epoch milliseconds read in the device's
 * default zone, and event links become JSON text via Gson. Each time and date converter passes
 * null straight through.
 */
package digital.wmt.mobile.android.scgamecocks.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventLink
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DBConverter {

    @TypeConverter
    fun localTimeFromTimestamp(timestamp: String?) : LocalTime? {
        if (timestamp == null) return null
        // Only whole seconds are kept, so a stored 10:15:30.5 is written as "10:15:30". Text in
        // any other layout makes parse throw.
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US)
        return LocalTime.parse(timestamp, formatter)
    }

    @TypeConverter
    fun timestampFromLocalTime(time: LocalTime?) : String? {
        if (time == null) return null
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US)
        return time.format(formatter)
    }

    /**
     * The date is taken in the current default zone, so with an offset of UTC-5, timestamp 0
     * becomes 1969-12-31 rather than 1970-01-01.
     */
    @TypeConverter
    fun localDateFromTimestamp(timestamp: Long?) : LocalDate? {
        if (timestamp == null) return null
        val zoneID = ZoneId.systemDefault()
        val zonedTime = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneID), zoneID)
        return LocalDate.of(zonedTime.year, zonedTime.monthValue, zonedTime.dayOfMonth )
    }

    /**
     * Stores midnight at the start of the date in the default zone, so a stored value reads back
     * as the same date only while that zone stays unchanged.
     */
    @TypeConverter
    fun timestampFromLocalDate(date: LocalDate?) : Long? {
        if (date == null) return null
        val zoneID = ZoneId.systemDefault()
        return ZonedDateTime.of(date, LocalTime.of(0,0,0,0), zoneID)
            .toInstant()
            .toEpochMilli()
    }

    /**
     * Only the second is rebuilt, so a timestamp of 1500 ms in UTC reads back as 00:00:01 and the
     * extra 500 ms are dropped.
     */
    @TypeConverter
    fun timestampToLocalDateTime(timestamp: Long?) : LocalDateTime? {
        if (timestamp == null) return null
        val zoneID = ZoneId.systemDefault()
        val zonedTime = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneID), zoneID)
        return LocalDateTime.of(zonedTime.year, zonedTime.monthValue, zonedTime.dayOfMonth, zonedTime.hour, zonedTime.minute, zonedTime.second )
    }

    /**
     * The local date-time is taken to be in the default zone, which is the same zone
     * timestampToLocalDateTime reads it back in.
     */
    @TypeConverter
    fun localDateTimeToTimestamp(date: LocalDateTime?) : Long? {
        if (date == null) return null
        val zoneID = ZoneId.systemDefault()
        return ZonedDateTime.of(date, zoneID)
            .toInstant()
            .toEpochMilli()
    }

    /**
     * Expects a JSON array of EventLink objects, as written by eventLinksToJson.
     */
    @TypeConverter
    fun jsonToEventLinks(json: String) : List<EventLink> {
        return Gson().fromJson<Array<EventLink>>(json, Array<EventLink>::class.java).toList()
    }

    @TypeConverter
    fun eventLinksToJson(links : List<EventLink>) : String {
        return Gson().toJson(links)
    }
}
