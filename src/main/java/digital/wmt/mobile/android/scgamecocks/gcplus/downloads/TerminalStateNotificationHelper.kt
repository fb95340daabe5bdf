/*
 * Posts a one-off notification when a download reaches the completed or failed state, and nothing
 * for any other state change. It takes the text from the download request's custom data, which it
 * reads as a UTF-8 JSON object with a "title" field, and falls back to empty text when that fails.
 * The text goes to the matching DownloadNotificationHelper builder. The result is posted under an
 * id from a counter that advances with each posted notification.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.content.Context

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonParser

import digital.wmt.mobile.android.scgamecocks.R

/**
 * Download notification helper.
 */
class TerminalStateNotificationHelper(
    private val context: Context,
    private val notificationHelper: DownloadNotificationHelper,
    private var nextNotificationId: Int
) :
    DownloadManager.Listener {
    /**
     * Runs on every state change of any download, so the state check below decides whether
     * anything is shown.
     */
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // For example, request data {"title":"Game 1"} gives the text "Game 1".
        val data = Util.fromUtf8Bytes(download.request.data)
        val notification =
            (try {
                // Empty request data skips JSON parsing and leaves the message text empty.
                if (data != "") {
                    val contentMetadata = JsonParser().parse(data)

                    // A JSON array or primitive has no title field, so it also gives empty text.
                    if (contentMetadata.isJsonObject) {
                        // If "title" is absent, get returns null and asString throws, which the
                        // catch below turns into empty text.
                        contentMetadata.asJsonObject.get("title").asString
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                // A parse error or missing title still yields a notification, just with an empty
                // message.
                e.printStackTrace()
                ""
            }).let {
                if (download.state == Download.STATE_COMPLETED) {
                    notificationHelper.buildDownloadCompletedNotification(
                        context,
                        R.drawable.ic_round_check,
                        null,
                        it
                    )
                } else if (download.state == Download.STATE_FAILED) {
                    notificationHelper.buildDownloadFailedNotification(
                        context,
                        R.drawable.ic_baseline_warning_24,
                        null,
                        it
                    )
                } else {
                    // This returns from onDownloadChanged itself, so queued, running, stopped or
                    // removed downloads post nothing.
                    return
                }
            }
        // The post-increment uses the current id and then advances it, so later notifications do
        // not replace earlier ones.
        NotificationUtil.setNotification(context, nextNotificationId++, notification)
    }

}
