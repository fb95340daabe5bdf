/*
 * Holds one AudioItem for the live audio section and decides whether it is on air by testing the
 * server's current time against the item's start and end. Both ends are parsed as local date-times
 * and then pinned to the server zone, so the stored times are read as server wall-clock times
 * whatever the device zone.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import android.util.Log
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class LiveAudioBlock(
        index: Int
) : HomeBlock(index, HomeBlockType.LiveAudio) {

    /**
     * Stays null until set; isLiveNow then treats both bounds as missing and counts the block as
     * live.
     */
    var data: AudioItem? = null

    override fun isEqual(other: HomeBlock?): Boolean {
        // Only uuid and title are compared, so two blocks without data are equal, and a change to
        // the dates alone is not seen.
        return if (other is LiveAudioBlock) {
            data?.uuid == other.data?.uuid
                    && data?.title == other.data?.title
        } else super.isEqual(other)
    }

    fun isLiveNow(serverZoneId: String?): Boolean {
        // Device-local time, used only to build the open-ended fallbacks; the comparison itself
        // uses the server time from the next line.
        val timeNow = LocalDateTime.now()
        val zoneServerTimeNow = Utils.getServerZonedTimeNow(serverZoneId)

        val serverZone = ZoneId.of(serverZoneId)
        // A missing start or end date leaves that side of the window open
        var startTime = FormatUtils.liveGameDateTimeToLocalDateTime(this.data?.dateFrom) ?: timeNow.minusYears(100)
        var endTime = FormatUtils.liveGameDateTimeToLocalDateTime(this.data?.dateTo) ?: timeNow.plusYears(100)

        // ZonedDateTime.of keeps the wall-clock value and attaches the server zone, so 18:00 in
        // the item stays 18:00 in that zone rather than being converted.
        var startZonetime = ZonedDateTime.of(startTime, serverZone)
        var endZoneTime = ZonedDateTime.of(endTime, serverZone)

        Log.d(
                "LiveAudioBlock",
                "Comparing dates: \nfrom $startZonetime\nto $endZoneTime\nnow $zoneServerTimeNow")

        return Utils.isDateBetween(startZonetime, endZoneTime, zoneServerTimeNow)
    }


}
