/*
 * Queues one-time WorkManager jobs that upload a photo file to the video board. share turns the
 * file Uri into a path and starts try 0 with no delay. startUpload packs the path, MIME tag, board
 * URL, service id and try number into the job's input data, tags the job and enqueues it.
 */
package com.selrodor.live.utils.cue

import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.selrodor.live.R
import com.selrodor.live.repository.worker.CUEShareWorker
import java.util.concurrent.TimeUnit

/**
 * Queues photo uploads to the video board (CUEShareWorker).
 */
object CUEShareWorkerUtils {
    // the input keys CUEShareWorker reads
    private const val ARG_DATA = "arg:data"
    private const val ARG_MIME = "arg:mime"
    private const val ARG_URL = "arg:url"
    private const val ARG_SERVICE_ID = "arg:serviceId"
    private const val ARG_TRY = "arg:try"
    private const val MIME = "jpg"

    /**
     * Uploads the photo at path for the service endPoint.
     */
    @JvmStatic
    fun share(context: Context, endPoint: Int, path: Uri?) {
        // A null Uri, or one without a path, queues nothing; the path also becomes the work tag,
        // which lets WorkManager look up or cancel work for that file.
        val dataPath = path?.path ?: return
        startUpload(context, dataPath, endPoint, dataPath, 0, 0)
    }

    /**
     * Queues try nextTry of the upload, after delay seconds.
     */
    fun startUpload(context: Context, tag: String, videoId: Int, dataPath: String, nextTry: Int, delay: Int) {
        val input = Data.Builder()
            .putString(ARG_DATA, dataPath)
            .putString(ARG_MIME, MIME)
            .putString(ARG_URL, context.getString(R.string.cue_video_board_url))
            .putString(ARG_SERVICE_ID, videoId.toString())
            .putInt(ARG_TRY, nextTry)
            .build()
        val request = OneTimeWorkRequestBuilder<CUEShareWorker>()
            .setInputData(input)
            .setInitialDelay(delay.toLong(), TimeUnit.SECONDS)
            .addTag(tag)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
