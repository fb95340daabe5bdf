/*
 * Holds one audio entry's fields and makes it Parcelable so it can be passed in Android bundles
 * and intents. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them. The date is written as epoch milliseconds in the device's default zone, and 0 stands for
 * no date. The companion object is both the Parcelable creator and the converter between
 * LocalDateTime and milliseconds.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class AudioItem(
    var id: Long? = null,
    var uuid: String? = null,
    var type: String? = null,
    var audioUrl: String? = null,
    var coverImgUrl: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var headerTitle: String? = null,
    var date: LocalDateTime? = null,
    var dateFrom: String? = null,
    var dateTo: String? = null
) : Parcelable {
    /**
     * readValue is paired with writeValue for id so that a null id reads back as null rather than
     * 0; the date's long goes back through getLocalDateTimeFrom.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        getLocalDateTimeFrom(parcel.readLong()),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(uuid)
        parcel.writeString(type)
        parcel.writeString(audioUrl)
        parcel.writeString(coverImgUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(headerTitle)
        // A null date is written as 0, and 0 reads back as null, so any date whose milliseconds
        // come to exactly 0 also reads back as null.
        parcel.writeLong(if (date != null) AudioItem.getTimestampFromLocalDate(date!!) else 0)
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Same value as uuid.
     */
    val mediaId: String? get() = uuid

    companion object CREATOR : Parcelable.Creator<AudioItem> {
        override fun createFromParcel(parcel: Parcel): AudioItem {
            return AudioItem(parcel)
        }

        override fun newArray(size: Int): Array<AudioItem?> {
            return arrayOfNulls(size)
        }

        fun getTimestampFromLocalDate(date: LocalDateTime): Long {
            val dateZoned = ZonedDateTime.of(date, ZoneId.systemDefault())
            return dateZoned.toInstant().toEpochMilli()
        }

        fun getLocalDateTimeFrom(timestamp: Long): LocalDateTime? {
            // The 0 marker written for a missing date.
            if (timestamp == 0L) return null

            val zoneId = ZoneId.systemDefault()
            val dateZoned = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId), zoneId)
            // Rebuilt from whole fields, so the sub-second part is dropped: 12:30:45.678 reads
            // back as 12:30:45.
            return LocalDateTime.of(dateZoned.year, dateZoned.monthValue, dateZoned.dayOfMonth, dateZoned.hour, dateZoned.minute, dateZoned.second)
        }
    }
}
