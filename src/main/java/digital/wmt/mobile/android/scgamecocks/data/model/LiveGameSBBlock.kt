/*
 * Models a live-game home block that can show a score from scoreObject, an event summary or a
 * custom title. Callers fill the public vars, and the getters derive display values from them. The
 * logo getters match scoreObject's team ids against teamCodes to decide which side gets the
 * opponent logo. The logo titles follow event.status instead. isLiveNow checks whether the current
 * server time falls between dateFrom and dateTo.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import android.util.Log
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SBScoreGson
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import java.util.Locale
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class LiveGameSBBlock(index: Int) : HomeBlock(index, HomeBlockType.LiveGame) {

    var statbroadcastId: String? = null
    var title: String? = null
    var score: String? = null

    var event: SportEvent? = null
    var eventId: Long = -1L
    var sport: Sport? = null

    var coverImgUrl: String? = null
    var scoreObject: SBScoreGson? = null
    /**
     * Compared against trimmed, lowercased score team ids, so entries only match when stored in
     * lowercase.
     */
    var teamCodes: Array<String> = emptyArray()
    var dateFrom: String? = null
    var dateTo: String? = null

    /**
     * Whether we're showing an event on the block instead of schedule game
     */
    var showEventTitle: Boolean = false
    var blockTitle: String? = null

    /**
     * Whether we're showing a score from SB instead of schedule game
     */
    var showScore: Boolean = false

    override fun isEqual(other: HomeBlock?): Boolean {
        return false
    }

    private val isAway: Boolean
        get() = event?.status == "away"
    /**
     * Both side scores stay empty unless homescore and visscore are both non-blank, so a
     * half-filled score never shows one number alone.
     */
    private val homeScore: String
        get() = if (hasDetailedScores()) scoreObject?.homescore ?: "" else ""
    private val oppScore: String
        get() = if (hasDetailedScores()) scoreObject?.visscore ?: "" else ""

    /**
     * showScore wins over everything, then the event summary unless showEventTitle is set, then
     * blockTitle. A null status_short is interpolated as the text "null", while a null opponent
     * name becomes empty.
     */
    fun getOneLineScore(): String {
        return if (showScore) {
            score?.trim() ?: ""
        } else if (!showEventTitle) {
            "${sportTitle} ${event?.status_short} ${event?.opponent_school_name?.trim() ?: ""}"
        } else {
            blockTitle?.trim() ?: ""
        }
    }

    val sportTitle: String
        get() = sport?.name?.trim() ?: ""

    /**
     * Shows the opponent logo on the left only when our code matches visid. For example, homeid "
     * ABC " becomes "abc"; if teamCodes holds "abc", the left side is null and the right side gets
     * the logo.
     */
    val leftOppLogoUrl: String?
        get() {
            val home = scoreObject?.homeid ?: ""
            val vis = scoreObject?.visid ?: ""
            val home1 = home.trim().lowercase(Locale.US)
            val vis1 = vis.trim().lowercase(Locale.US)

            return if (teamCodes.contains(home1)) {
                null
            } else {
                if (teamCodes.contains(vis1)) {
                    event?.opponent_team_logo
                } else {
                    null
                }
            }
        }

    /**
     * Chosen by event.status, not by the id matching that places the logos.
     */
    val leftOppLogoTitle: String
        get() {
            return if (isAway) {
                event?.opponent_team_name?.trim() ?: ""
            } else {
                "SC Gamecocks"
            }
        }

    val leftScore: String
        get() {
            return homeScore
        }

    /**
     * Mirror of the left logo, except that when neither id matches teamCodes the opponent logo
     * still goes right.
     */
    val rightOppLogoUrl: String?
        get() {
            val home = scoreObject?.homeid ?: ""
            val vis = scoreObject?.visid ?: ""
            val home1 = home.trim().lowercase(Locale.US)
            val vis1 = vis.trim().lowercase(Locale.US)

            return if (teamCodes.contains(home1)) {
                event?.opponent_team_logo
            } else {
                if (teamCodes.contains(vis1)) {
                    null
                } else {
                    event?.opponent_team_logo
                }
            }
        }

    val rightOppLogoTitle: String
        get() {
            return if (!isAway) {
                event?.opponent_team_name?.trim() ?: ""
            } else {
                "SC Gamecocks"
            }
        }

    val rightScore: String
        get() {
            return oppScore
        }

    fun hasDetailedScores(): Boolean {
        return scoreObject != null
                && scoreObject?.homescore?.trim()?.isEmpty() == false
                && scoreObject?.visscore?.trim()?.isEmpty() == false
    }

    /**
     * A completed flag of "1" forces "Final" here and an empty clock in getClock.
     */
    fun getPeriod(): String {
        return if (scoreObject?.completed == "1") "Final" else scoreObject?.period?.trim() ?: ""
    }

    fun getClock(): String {
        return if (scoreObject?.completed == "1") "" else scoreObject?.clock?.trim() ?: ""
    }

    /**
     * Parses both bounds as local date-times, pins them to serverZoneId and compares them with the
     * current time in that zone. If either bound fails to parse, the result is false.
     */
    fun isLiveNow(serverZoneId: String): Boolean {
        val serverZonedTimeNow = Utils.getServerZonedTimeNow(serverZoneId)
        val serverZone = ZoneId.of(serverZoneId)
        val dateFromLT = FormatUtils.liveGameDateTimeToLocalDateTime(dateFrom)
        val dateToLT = FormatUtils.liveGameDateTimeToLocalDateTime(dateTo)

        return if (dateFromLT == null || dateToLT == null) {
            return false
        } else {
            val dateFromZT: ZonedDateTime = ZonedDateTime.of(dateFromLT, serverZone)
            val dateToZT: ZonedDateTime = ZonedDateTime.of(dateToLT, serverZone)

            Log.d(
                "LiveGameSBBlock",
                "Comparing dates: \nfrom $dateFromZT\nto $dateToZT\nnow $serverZonedTimeNow"
            )

            Utils.isDateBetween(dateFromZT, dateToZT, serverZonedTimeNow)
        }
    }

    /**
     * Unlike getOneLineScore, null parts are not trimmed or defaulted, so they appear as "null".
     */
    val eventTitle: String
        get() = "${sport?.name} ${event?.status_short} ${event?.opponent_school_name}"
}
