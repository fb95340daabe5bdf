/*
 * Describes one podcast season; its id is matched against episodes' season ids, and its order sets
 * the sort in getSeasons.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class PodcastSeasonGson {
    var description: String? = null
    var id: Long? = null
    var order: Int? = null
    var podcast_id: Long? = null
    var title: String? = null

}
