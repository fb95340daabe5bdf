/*
 * Holds one event as a display row, built from an EventGson by fromGson and read through isEqual,
 * eventTitle and eventDateTime. fromGson takes the event's first sport category, parses date and
 * time through Utils, and adds the optional sport's short title and icon. Every property is a
 * mutable var, and fromGson always starts hasHeader and hasFooter at false and pageTo and pageFrom
 * at null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventGson
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

data class SingleEventBlock(
    var eventId: Long?,
    var opponentLogoUrl: String?,
    var opponentName: String?,
    var sportId: Long?,
    var sportName: String?,
    var eventDate: LocalDate?,
    var eventTime: LocalTime?,
    var sportShortName: String?,
    var gameStatus: String?,
    var channelName: String?,
    var sportIconUrl: String?,
    var homeResult: String?,
    var opponentResult: String?,
    var result: String?,
    var resultText: String?,
    var statusShort: String?,
    var gameState: String?,
    var allDay: Boolean = false,
    var isTBA: Boolean = false,
    var page: Long?,
    var hasFooter: Boolean = false,
    var hasHeader: Boolean = false,
    var pageTo: Long? = null,
    var pageFrom: Long? = null,
    var location: String? = null
) {

    companion object {
        /**
         * When sport is null, sportShortName and sportIconUrl stay null. The school name wins over
         * the team name for opponentName. Null is_all_day or is_tba become false. channelName is
         * always null.
         */
        fun fromGson(gson: EventGson, page: Long, sport: Sport? = null): SingleEventBlock {
            // A null or empty category list leaves sportId and sportName null.
            val category = gson.sport_categories?.firstOrNull()
            return SingleEventBlock(
                gson.id,
                gson.opponent_team_logo,
                if (gson.opponent_school_name != null) gson.opponent_school_name else gson.opponent_team_name,
                category?.id,
                category?.name,
                Utils.getLocalDate(gson.date),
                Utils.getLocalTime(gson.time),
                sport?.short_title,
                gson.status,
                null,
                sport?.icon_url,
                gson.home_result,
                gson.opponent_result,
                gson.result,
                gson.result_text,
                gson.status_short,
                gson.game_state,
                gson.is_all_day == true,
                gson.is_tba == true,
                page,
                false,
                false,
                null,
                null,
                gson.location,
            )
        }
    }

    /**
     * Compares only content fields and skips page, pageTo, pageFrom, allDay, isTBA, gameStatus,
     * channelName, sportShortName and sportIconUrl. A null other gives false, because the non-null
     * hasHeader never equals null.
     */
    fun isEqual(other: SingleEventBlock?) = this.eventId == other?.eventId &&
            this.opponentLogoUrl == other?.opponentLogoUrl && this.opponentName == other?.opponentName &&
            this.sportId == other?.sportId && this.sportName == other?.sportName &&
            this.eventDate == other?.eventDate && this.eventTime == other?.eventTime &&
            this.homeResult == other?.homeResult && this.opponentResult == other?.opponentResult &&
            this.result == other?.result && this.resultText == other?.resultText &&
            this.statusShort == other?.statusShort && this.gameState == other?.gameState &&
            this.hasHeader == other?.hasHeader && this.hasFooter == other?.hasFooter && this.location == other?.location


    /**
     * Null parts print as "null": sportName "Football", statusShort null and opponentName
     * "Clemson" give "Football null Clemson".
     */
    val eventTitle: String
        get() = "$sportName $statusShort $opponentName"

    /**
     * A null date gives null, and a missing time falls back to 00:00.
     */
    val eventDateTime: LocalDateTime?
        get() = eventDate?.let { LocalDateTime.of(it, eventTime ?: LocalTime.of(0, 0)) }
}
