/*
 * Describes the audio of one episode, with stream, preview and captions urls, a duration string,
 * ids and title, all nullable.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class PodcastEpisodeAudioGson {
    var captions_url: String? = null
    var duration_string: String? = null
    var id: Long? = null
    var preview_url: String? = null
    var stream_url: String? = null
    var title: String? = null
    var uuid: String? = null
}
