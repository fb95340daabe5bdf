/*
 * Turns millisecond counts, "h:m:s" strings, API date strings and threetenbp dates and times into
 * display text, and rewrites host-less links using a stored default host. No method keeps state
 * between calls. Formatters are built on each call, and all except the NumberFormat in
 * getHoursMinSec use Locale.US, so month and weekday names stay English. Null inputs mostly give
 * null back, and the event overloads reduce a game state and its score fields to one short label.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Context
import android.net.Uri
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

object FormatUtils {

    /**
     * Splits the count into whole hours, minutes and seconds, drops any remainder under a second,
     * and pads each part to two digits. For example, 3,725,000 ms leaves 125,000 ms after 1 hour,
     * which gives 2 min and 5 s, so the result is "01:02:05". Under an hour the hours part is left
     * out, as in "02:05".
     */
    fun getHoursMinSec(timeMs: Int): String {
        val nf = NumberFormat.getNumberInstance()
        nf.minimumIntegerDigits = 2
        val hours = timeMs / (60 * 60 * 1000)
        val tempMin = timeMs - hours * 60 * 60 * 1000
        val minutes = tempMin / (60 * 1000)
        val seconds = (tempMin - minutes * 60 * 1000) / 1000

        return if (hours == 0) {
            "${minutes.let { nf.format(it) }}:${seconds.let { nf.format(it) }}"
        } else {
            "${hours.let { nf.format(it) }}:${minutes.let { nf.format(it) }}:${seconds.let { nf.format(it) }}"
        }
    }

    /**
     * Builds the coarsest readable label: "01:05:30" gives "1 h 5 min". Seconds show only when
     * hours and minutes are both zero, so "00:00:45" gives "45 sec". Non-numeric parts count as
     * zero. Any other number of parts, or all zeros, returns the input unchanged.
     */
    fun getVideoDuration(duration: String): String {
        val arr = duration.split(":")
        if (arr.size != 3) {
            return duration
        }
        val hoursTxt = arr[0].toIntOrNull() ?: 0
        val minutesTxt = arr[1].toIntOrNull() ?: 0
        val secondsTxt = arr[2].toIntOrNull() ?: 0

        val hours = if (hoursTxt > 0) "${hoursTxt} h" else ""
        var min = if (minutesTxt > 0) "$hours ${minutesTxt} min" else hours
        min = min.trim()
        if (min == "" && secondsTxt > 0) min = "${secondsTxt} sec"
        return if (min.trim() != "") min else duration
    }
    /**
     * The trailing Z is matched as a literal, so the wall-clock time is kept with no zone
     * conversion. Exactly six fraction digits are required, and any parse failure returns null.
     */
    fun liveGameDateTimeToLocalDateTime(dateTime: String?): LocalDateTime? {
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US)
        try {
            if (dateTime != null) {
                return LocalDateTime.parse(dateTime, f)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
    /**
     * Unlike the method above, there is no catch here, so a malformed string throws to the caller.
     */
    fun localTMDateFromSaleDate(dateString: String?,timezone:String?): LocalDateTime? {
        if (dateString == null) { return null }
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        return LocalDateTime.parse(dateString, f)
    }
    /**
     * Reads the date as midnight in the given zone, where an unknown ID falls back to GMT in
     * java.util.TimeZone. It then returns that instant's calendar date in the device zone, which
     * is the previous day when the device zone is behind the given one.
     */
    fun localTMDateFromTimestamp(dateString: String?,timezone: String?): LocalDate? {
        if (dateString == null) { return null }
        val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        inFormat.timeZone = TimeZone.getTimeZone(timezone ?:"UTC+0")

        var date : Long = -1
        try {
            date = inFormat.parse(dateString)?.time ?: -1
        } catch (e:Exception) {
            e.printStackTrace()
        }

        // A failed parse leaves -1. Because only non-negative epoch milliseconds pass this check,
        // dates before the epoch also return null.
        if (date > -1) {
            val zone = ZoneId.systemDefault()
            val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(date), zone)
            val zonedDateTime = ZonedDateTime.of(localDateTime, zone)
            return LocalDate.of(zonedDateTime.year, zonedDateTime.monthValue, zonedDateTime.dayOfMonth)
        }
        return null
    }
    /**
     * Links that already have a host come back untouched. A host-less link takes the scheme and
     * host of the stored default, which must parse with both. Only the host is copied, not a port.
     * A missing default or any exception returns the link as given.
     */
    fun fixLinkIfNeeded(link: String, context: Context): String {
        try {
            var host : String
            val uri = Uri.parse(link)
            host = uri.host?.trim() ?: ""
            if (host == "") {
                host = Prefs.getDefaultHost(context)?.trim() ?: ""
                if (host != "") {
                    val uriHost = Uri.parse(host)
                    if (uriHost.host != null && uriHost.scheme != null) {
                        return uri.buildUpon()
                            .scheme(uriHost.scheme)
                            .authority(uriHost.host)
                            .build().toString()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return link
    }

    fun getDateForQuery(date: LocalDate?): String? {
        if (date == null) return null
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
        return f.format(date)
    }
    fun getDate(date: LocalDate?): String? {
        if (date == null) return null
        val f = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        return f.format(date)
    }
    fun getDateShort(date: LocalDate?): String? {
        if (date == null) return null
        val f = DateTimeFormatter.ofPattern("MMM d", Locale.US)
        return f.format(date)
    }
    /**
     * Counts whole weeks between today and the date, in either direction. Within six days it shows
     * the weekday abbreviation; at seven or more days away it shows the month abbreviation
     * instead.
     */
    fun getWeekday(date: LocalDate?): String? {
        if (date == null) return null
        val now = LocalDate.now()
        val diff = abs(ChronoUnit.WEEKS.between(now, date))
        val f = DateTimeFormatter.ofPattern(if (diff > 0) "MMM" else "EEE", Locale.US)
        return f.format(date)
    }
    fun getDay(date: LocalDate?): String? {
        if (date == null) return null
        val f = DateTimeFormatter.ofPattern("dd", Locale.US)
        return f.format(date)
    }
    fun getTime(time: LocalTime?): String? {
        if (time == null) return null
        val f = DateTimeFormatter.ofPattern("h:mma", Locale.US)
        return f.format(time)
    }
    fun getTimeShort(time: LocalTime?): String? {
        if (time == null) return null
        // On the hour the minutes are dropped, so 19:00 gives "7PM" while 19:05 gives "7:05PM".
        val f = DateTimeFormatter.ofPattern(if (time.minute > 0) "h:mma" else "ha", Locale.US)
        return f.format(time)
    }
    
    /**
     * Unknown states, or a missing time, give "". For results, a null result_text gives "" and a
     * cancellation spelling in it wins. Otherwise result adds a W, L or T prefix, followed by
     * result_text or, when that is blank, the two scores.
     */
    fun getTimeOrResultTextForEvent(event: SportEvent): String {
        when (event.game_state) {
            "set_game_time" -> {
                return if (event.is_all_day) {
                    "All Day"
                } else {
                    event.time?.let {
                        getTime(it)
                    } ?: run {
                        ""
                    }
                }
            }
            "canceled" -> {
                return "Canceled"
            }
            "postponed" -> {
                return "Postponed"
            }
            "tba" -> {
                return "TBA"
            }
            "set_game_results" -> {
                val result = event.result_text?.trim() ?: return ""
                if (result.equals("canceled",true) || result.equals("cancelled",true)) {
                    return "Canceled"
                }
                val s  = event.result?.trim() ?: ""
                var res = when (s) {
                    "win" -> "W "
                    "lose" -> "L "
                    "tie" -> "T "
                    else -> ""
                }
                if (result.isEmpty()) {
                    // When status is "away" the score fields swap places. With home_result 3 and
                    // opponent_result 1, a win reads "W 3 - 1" at home and "W 1 - 3" away. If
                    // either score is blank, only the prefix remains.
                    val home = if (event.status == "away") event.opponent_result?.trim() ?: "" else event.home_result?.trim() ?: ""
                    val away = if (event.status == "away") event.home_result?.trim() ?: "" else event.opponent_result?.trim() ?: ""
                    if (home.isNotEmpty() && away.isNotEmpty()) res += "$home - $away"
                }
                return  res + result
            }
            else -> {
                return ""
            }
        }
    }
    /**
     * Follows the same rules as the SportEvent overload, reading gameState, allDay, eventTime,
     * resultText, result, gameStatus and the two score fields.
     */
    fun getTimeOrResultTextForEvent(event: SingleEventBlock): String {
        when (event.gameState) {
            "set_game_time" -> {
                return if (event.allDay) {
                    "All Day"
                } else {
                    event.eventTime?.let {
                        getTime(it)
                    } ?: run {
                        ""
                    }
                }
            }
            "canceled" -> {
                return "Canceled"
            }
            "postponed" -> {
                return "Postponed"
            }
            "tba" -> {
                return "TBA"
            }
            "set_game_results" -> {
                val result = event.resultText?.trim() ?: return ""
                if (result.equals("canceled",true) || result.equals("cancelled",true)) {
                    return "Canceled"
                }
                val s  = event.result?.trim() ?: ""
                var res = when (s) {
                    "win" -> "W "
                    "lose" -> "L "
                    "tie" -> "T "
                    else -> ""
                }
                if (result.isEmpty()) {
                    val home = if (event.gameStatus == "away") event.opponentResult?.trim() ?: "" else event.homeResult?.trim() ?: ""
                    val away = if (event.gameStatus == "away") event.homeResult?.trim() ?: "" else event.opponentResult?.trim() ?: ""
                    if (home.isNotEmpty() && away.isNotEmpty()) res += "$home - $away"
                }
                return  res + result
            }
            else -> {
                return ""
            }
        }
    }
    /**
     * Under 24 hours old, 0 minutes gives "Just now" and 45 minutes gives "45 min". 90 minutes
     * gives "1h", since only whole hours count. Anything older falls to getShortDate.
     */
    fun getTwitDateTime(date: LocalDateTime): String {
        val now = LocalDateTime.now()
        val hours = date.until(now, ChronoUnit.HOURS)
        if (hours < 24) {
            val min = date.until(now, ChronoUnit.MINUTES)
            return if (min == 0L) "Just now"
            else if  (min < 60) "$min min"
            else "${hours}h"
        } else return getShortDate(date)
    }


    private fun getShortDate(date: LocalDateTime): String {
        val now = LocalDate.now()
        // The year is added only when it differs from the current year.
        val pattern = if (date.year != now.year) "MMM d, yyyy" else "MMM d"
        val f = DateTimeFormatter.ofPattern(pattern, Locale.US)
        return f.format(date)
    }
}
