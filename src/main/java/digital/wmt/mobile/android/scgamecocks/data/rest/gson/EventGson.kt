/*
 * Mirrors one event as Gson reads it. The snake_case properties match JSON keys, and every
 * property is nullable, so absent keys stay null. Event links, broadcasts and mobile links all
 * share the EventLink shape, and season is read straight into the model layer's Season type.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import digital.wmt.mobile.android.scgamecocks.data.model.Season

class EventGson {
    var id: Long? = null
    var season: Season? = null
    var event_links: Array<EventLink>? = null
    var stats_url: String? = null
    var tickets_url: String? = null
    var postgame_article_url: String? = null
    var pregame_article_url: String? = null
    var event_boxscore_url: String? = null
    var note_url: String? = null
    var name: String? = null
    var time: String? = null // Nullable
    var date: String? = null // Nullable
    var status_short: String? = null // Nullable
    var opponent_team_name: String? = null
    var opponent_team_logo: String? = null
    var opponent_school_name: String? = null
    var result: String? = null // Nullable
    var result_text: String? = null // Nullable
    var result_url: String? = null // Nullable
    var home_result: String? = null // Nullable
    var opponent_result: String? = null // Nullable
    var location: String? = null
    var game_state: String? = null
    var status: String? = null
    var broadcasts: Array<EventLink>? = null
    var mobile_links: Array<EventLink>? = null
    var sport_categories: Array<SportCategoryGson>? = null

    // Logical fields
    var is_all_day: Boolean? = false
    var is_upcoming_event: Boolean? = false
    var is_tba: Boolean? = false
    var is_conference_event: Boolean? = false
    var is_exhibition_event: Boolean? = false
    var has_stats: Boolean? = false
}
