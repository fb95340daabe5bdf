/*
 * Uploads one photo file as Base64 JSON to a URL in a WorkManager Worker whose input data gives
 * the path, MIME type, URL, service id and try number. doWork runs the upload on AppExecutors'
 * network executor and returns success at once, so the outcome is only logged. After a failed try,
 * scheduleRetry enqueues a new worker through CUEShareWorkerUtils with the try number plus one,
 * until MAX_TRIES is reached.
 */
package com.selrodor.live.repository.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selrodor.live.extension.encodeBase64
import com.selrodor.live.utils.AppExecutors
import com.selrodor.live.utils.cue.CUEHttpClientUtils
import com.selrodor.live.utils.cue.CUELogger
import com.selrodor.live.utils.cue.CUEShareWorkerUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class CUEShareWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    /**
     * JSON body serialised by Gson; the SerializedName keys are the wire field names, and request
     * overrides the default photoType with the MIME argument.
     */
    private data class PhotoBody(
        @SerializedName("service-id")
        val serviceId: String,
        @SerializedName("device-id")
        val deviceId: String,
        @SerializedName("photo-bytes")
        val photo: String,
        @SerializedName("photo-type")
        val photoType: String = "jpg",
    )

    private val gson = Gson()

    /**
     * Runs on every construction, so it has run before doWork calls AppExecutors.getInstance().
     */
    init {
        AppExecutors.init()
    }

    // First worker tag, falling back to the data path
    private val tag: String
        get() = tags.firstOrNull() ?: dataPath ?: ""

    private val dataPath: String?
        get() = inputData.getString(ARG_DATA)

    private val mime: String?
        get() {
            return inputData.getString(ARG_MIME)
        }

    private val url: String?
        get() {
            return inputData.getString(ARG_URL)
        }

    private val serviceId: String?
        get() {
            return inputData.getString(ARG_SERVICE_ID)
        }

    /**
     * Defaults to 0 when the key is absent, so the first run counts as try 0.
     */
    private val tryCount: Int
        get() {
            return inputData.getInt(ARG_TRY, 0)
        }

    override fun doWork(): Result {
        AppExecutors.getInstance().networkIO().execute {
            // An empty input map, or any of the four values below being null, ends the task with
            // no log and no retry.
            if (inputData.keyValueMap.isEmpty()) return@execute
            val currentTry = tryCount
            val serviceId = serviceId
            val url = url
            val path = dataPath
            val mime = mime
            if (serviceId != null && url != null && path != null && mime != null) {

                try {
                    CUELogger.i(TAG, "Attempt to send a photo #${currentTry}")
                    // A null response means the file could not be encoded; nothing is logged and
                    // no retry follows. use closes the response after the branch runs.
                    request(serviceId, url, mime, path)?.use {
                        when {
                            // Only a 200 counts as sent; other 2xx codes such as 204 fall to the
                            // branches below. With MAX_TRIES 3, a failed try 1 schedules try 2,
                            // and a failed try 2 is skipped because 2 + 1 >= 3.
                            it.isSuccessful && it.code == 200 -> {
                                CUELogger.i(TAG, "Photo has been successfully sent to video board")
                            }
                            currentTry + 1 >= MAX_TRIES -> {
                                CUELogger.i(TAG, "Sending photo failed. Skip: ${it.message}")
                            }
                            else -> {
                                CUELogger.i(TAG, "Sending photo failed. Retry ${currentTry}: ${it.message}")
                                scheduleRetry(currentTry)
                            }
                        }
                    }
                } catch (e: Exception) {
                    CUELogger.i(TAG, "Sending photo failed. Retry ${currentTry}", e)
                    scheduleRetry(currentTry)
                }
            }
        }


        return Result.success()
    }

    private fun scheduleRetry(currentTry: Int) {
        if (currentTry + 1 >= MAX_TRIES) return

        // serviceId is parsed as an Int for videoId, or 0 when null; dataPath was already checked
        // non-null in doWork before any retry.
        CUEShareWorkerUtils.startUpload(
            context = appContext,
            tag = tag,
            videoId = serviceId?.toInt() ?: 0,
            dataPath = dataPath!!,
            nextTry = tryCount + 1,
            delay = RETRY_DELAY,
        )
    }

    @Throws(IOException::class)
    private fun request(serviceId: String, url: String, mime: String, file: String): Response? {
        val photo = encodeBase64(file) ?: return null
        val deviceId = UUID.randomUUID().toString()
        // A new random device id per request: the UUID's 32 hex digits without dashes, cut to the
        // first 15.
        val photoBody = PhotoBody(serviceId, deviceId.replace("-", "").substring(0, 15), photo, mime)
        val request = Request.Builder()
            .post(RequestBody.create(CUEHttpClientUtils.JSON_MEDIA_TYPE, gson.toJson(photoBody)))
            .url(url)
            .build()
        // A fresh client per call, with 120000 ms connect, read and write timeouts; execute blocks
        // the network thread until a response or an error.
        val httpClient: OkHttpClient = CUEHttpClientUtils.createClient(
            timeoutMillis = REQUEST_TIMEOUT,
        )
        return httpClient.newCall(request).execute()
    }

    companion object {
        private const val ARG_DATA = "arg:data"
        private const val ARG_MIME = "arg:mime"
        private const val ARG_URL = "arg:url"
        private const val ARG_SERVICE_ID = "arg:serviceId"
        private const val ARG_TRY = "arg:try"

        private const val RETRY_DELAY = 5
        private const val MAX_TRIES = 3

        private const val REQUEST_TIMEOUT: Long = 120000L

        const val TAG = "CUEShareService"
    }
}
