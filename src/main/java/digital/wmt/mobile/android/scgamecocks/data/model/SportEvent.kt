/*
 * Holds one sports event in the form the app uses, built from a parsed feed record by the
 * companion factory. fromGson copies each nullable feed field across, replacing a missing id with
 * 0 and missing flags with false. It converts date and time through Utils helpers and copies the
 * link lists. It also extends the mobile links with article and box score entries.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventLink
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Every property is a mutable var, and all constructor properties take part in the generated
 * equals, hashCode and copy. Only the Boolean flags have defaults (false), so every other field
 * must be passed explicitly.
 */
data class SportEvent(
    var eventId: Long,
    var name: String?,
    var date: LocalDate?,
    var time: LocalTime?,
    var is_all_day: Boolean = false,
    var location: String?,
    var status: String?,
    var status_short: String?,
    var result: String?,
    var result_text: String?,
    var home_result: String?,
    var opponent_result: String?,
    var game_state: String?,
    var is_upcoming_event: Boolean = false,
    var is_tba: Boolean = false,
    var is_conference_event: Boolean = false,
    var is_exhibition_event: Boolean = false,
    var result_url: String?,
    var note_url: String?,
    var tickets_url: String?,
    var opponent_team_name: String?,
    var opponent_school_name: String?,
    var opponent_team_logo: String?,
    var has_stats: Boolean = false,
    var stats_url: String?,
    var broadcasts: List<EventLink>?,
    var event_links: List<EventLink>?,
    var mobile_links: List<EventLink>?,
) {
    companion object {
        /**
         * An event whose feed id is null gets eventId 0. broadcasts and event_links stay null when
         * the feed omits them, but mobile_links is always a non-null list, possibly empty.
         */
        fun fromGson(gson: EventGson): SportEvent =
            SportEvent(
                eventId = gson.id ?: 0,
                name = gson.name,
                date = Utils.getLocalDate(gson.date),
                time = Utils.getLocalTime(gson.time),
                is_all_day = gson.is_all_day ?: false,
                location = gson.location,
                status = gson.status,
                status_short = gson.status_short,
                result = gson.result,
                result_text = gson.result_text,
                home_result = gson.home_result,
                opponent_result = gson.opponent_result,
                game_state = gson.game_state,
                is_upcoming_event = gson.is_upcoming_event ?: false,
                is_tba = gson.is_tba ?: false,
                is_conference_event = gson.is_conference_event ?: false,
                is_exhibition_event = gson.is_exhibition_event ?: false,
                result_url = gson.result_url,
                note_url = gson.note_url,
                tickets_url = gson.tickets_url,
                opponent_team_name = gson.opponent_team_name,
                opponent_school_name = gson.opponent_school_name,
                opponent_team_logo = gson.opponent_team_logo,
                has_stats = gson.has_stats ?: false,
                stats_url = gson.stats_url,
                broadcasts = gson.broadcasts?.toList(),
                event_links = gson.event_links?.toList(),
                // Article and box score links are appended after the feed's own mobile links.
                mobile_links = mutableListOf<EventLink>().apply {
                    // A null feed list adds nothing here, so the list may hold only the extra
                    // links below.
                    gson.mobile_links?.toList()?.let { addAll(it) }
                    // Null and empty URLs are both skipped, and the extras keep the order Pregame,
                    // Recap, Box Score. For example, two feed links plus pregame and box score
                    // URLs with an empty postgame URL give four entries: the two feed links, then
                    // Pregame, then Box Score.
                    if (!gson.pregame_article_url.isNullOrEmpty())
                        add(EventLink("Pregame", gson.pregame_article_url, null, null))
                    if (!gson.postgame_article_url.isNullOrEmpty())
                        add(EventLink("Recap", gson.postgame_article_url, null, null))
                    if (!gson.event_boxscore_url.isNullOrEmpty())
                        add(EventLink("Box Score", gson.event_boxscore_url, null, null))
                }
            )
    }
}
