/*
 * Player contract the media service drives; its isPrepared decides whether play reports PLAYING
 * with a duration or CONNECTING.
 */
package digital.wmt.mobile.android.scgamecocks.data.media

interface WmtPlayerInterface {
    val position: Long
    val duration: Long

    fun start(url: String, uuid: String?)
    fun pause()
    fun stop()
    fun release()
    fun fastForward()
    fun rewind()
    fun seekTo(position: Long)
    val isPrepared: Boolean
}
