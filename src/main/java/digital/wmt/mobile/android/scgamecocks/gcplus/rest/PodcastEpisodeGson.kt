/*
 * Describes one episode; its order sets its place in PodcastGson's sorted lists, and its wrapped
 * season id decides which season it is grouped under.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class PodcastEpisodeGson {
    var audio: DataWrapper<PodcastEpisodeAudioGson>? = null
    var description: String? = null
    var id: Long? = null
    var order: Int? = null
    var season: DataWrapper<PodcastSeasonGson>? = null
    var title: String? = null
}
