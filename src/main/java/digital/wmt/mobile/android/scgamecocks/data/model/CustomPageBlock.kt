/*
 * Lists the kinds of custom page block, each paired with the string key that identifies it.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

enum class CustomPageBlock(val value: String) {
    Events("events"),
    SchedulesForSports("schedules_for_sports"),
    /**
     * The two in-progress variants use different keys.
     */
    EventInProgressWMT("schedule_event_in_progress_by_wmt"),
    EventInProgressStatbroadcast("schedule_event_in_progress"),
    Podcasts("podcasts"),
    News("sport_category_news_block"),
    TopVideos("top_videos"),
    InVenue("in_venue"),
    Shop("shop"),
    LinkList("link_list"),
    RecentEvents("recent_events"),
    TopEvents("top_events"),
    FeaturedEvent("featured_event"),
    LiveAudio("live_audio");
}
