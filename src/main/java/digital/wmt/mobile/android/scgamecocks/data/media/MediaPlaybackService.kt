package digital.wmt.mobile.android.scgamecocks.data.media

private const val LOG_TAG = "gamecocks_media_player"
private const val NOTIF_CHANNEL_ID = "gamecocks_live_audio_player"
/**
 * A fixed ID, so repeated notify calls update one notification.
 */
private const val NOTIF_ID=436345
private const val MY_EMPTY_MEDIA_ROOT_ID="empty_root_id"
