/*
 * Runs ExoPlayer's DownloadService for the app, taking the shared DownloadManager and notification
 * helper from WMTDownloadUtil. When the framework asks for the manager, it registers a listener
 * for completed and failed notifications on it. Jobs go through the platform scheduler, and the
 * service builds the ongoing progress notification shown while it is in the foreground. The
 * progress notification uses id 1, and the terminal-state notifications count up from 2.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.app.Notification

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler

import digital.wmt.mobile.android.scgamecocks.R

class WMTDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    WMTDownloadUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID,
    R.string.exoplayer_download_channel_name,
    R.string.exoplayer_download_channel_desc
) {

    /**
     * The manager is a process-wide instance cached in WMTDownloadUtil. Starting the listener's
     * ids at FOREGROUND_NOTIFICATION_ID + 1 keeps its notifications from overwriting the
     * foreground progress one.
     */
    override fun getDownloadManager(): DownloadManager {
        val downloadManager = WMTDownloadUtil.getDownloadManager(this)
        val downloadNotificationHelper = WMTDownloadUtil.getDownloadNotificationHelper(this)
        downloadManager.addListener(
            TerminalStateNotificationHelper(this, downloadNotificationHelper, FOREGROUND_NOTIFICATION_ID + 1)
        )
        return downloadManager
    }

    /**
     * PlatformScheduler uses the system JobScheduler under JOB_ID so downloads can restart once
     * their requirements are met again.
     */
    override fun getScheduler(): Scheduler? {
        return PlatformScheduler(this, JOB_ID)
    }

    /**
     * notMetRequirements is passed through so the progress notification can reflect requirements
     * that are holding downloads back.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // This uses the same helper instance as the terminal-state listener, so both post on the
        // same channel.
        return WMTDownloadUtil.getDownloadNotificationHelper(this).buildProgressNotification(
            this,
            R.drawable.ic_round_download_24,
            null,
            null,
            downloads,
            notMetRequirements
        )
    }

    companion object {
        /**
         * A job id and a notification id live in separate namespaces, so both being 1 does not
         * clash.
         */
        const val JOB_ID = 1
        const val FOREGROUND_NOTIFICATION_ID = 1
    }
}
