/*
 * Lists the kinds of home block, each with a numeric code.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

enum class HomeBlockType(val value: Int) {
    /**
     * None is the default type of a HomeBlock built without one.
     */
    None(-1),
    Welcome(0),
    Events(1),
    Schedules(2),
    Podcasts(3),
    News(4),
    Videos(5),
    Shop(6),
    Venue(7),
    LiveGame(8),
    LiveGameWmt(9),
    Ad(10),
    Links(11),
    HogsOriginal(12),
    RecentEvents(13),
    TopEvents(14),
    FeaturedEvent(15),
    SportSectionNavigation(16),
    LiveAudio(17);
}
