/*
 * Submits a game score as JSON over HTTP, then polls a leaderboard until a rank arrives or a time
 * budget runs out, and reports the outcome through single-shot LiveData. Score submission and rank
 * polling run on a private HandlerThread that init creates and reset tears down. The submit step
 * retries a fixed number of times, then schedules the Runnable built by requestResult after a
 * jittered delay; that Runnable reposts itself on failure while within the timeout. Form
 * submission uses a shared network executor instead, and every call goes through request.
 */
package com.selrodor.live.repository

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import com.selrodor.live.R
import com.selrodor.live.analytics.CUEAnalytics
import com.selrodor.live.analytics.CUEAnalyticsEvent
import com.selrodor.live.utils.AppExecutors
import com.selrodor.live.utils.cue.CUEHttpClientUtils
import com.selrodor.live.utils.cue.CUELogger
import com.selrodor.live.viewmodel.base.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ScoreRepository(context: Context) {
    companion object {
        const val TAG = "ScoreRepository"

        const val TYPE_TRIVIA = "trivia"
        const val TYPE_LIGHTSHOW = "lightshow"

        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

        /**
         * A submit response with this status ends the attempt at once with a timeout result
         * instead of retrying.
         */
        const val TIMEOUT_CODE = 417
        const val SCORE_PUBLISHING_MAX_TRIES = 2
    }

    private val mContext = context.applicationContext
    private val mSubmitUrl = context.getString(R.string.cue_trivia_submit_score_url)
    private val mLeaderboardUrl = context.getString(R.string.cue_trivia_leaderboard_url)
    private val mUserInfoUrl = context.getString(R.string.cue_trivia_user_details_url)

    private val mGson = Gson()
    /**
     * Seeded from the clock; used only for the random jitter added before the first rank request.
     */
    private val mRnd = Random(System.currentTimeMillis())
    private var mSubmitHandler: Handler? = null
    /**
     * Each LiveData instance is reused for every call, so all callers share it; a posted null
     * means the call failed.
     */
    private val mSubmitFormLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val mSubmitScoreLiveData: SingleLiveEvent<Results> = SingleLiveEvent()

    /**
     * Quitting any previous looper first keeps repeated init calls from leaving old threads
     * running.
     */
    fun init() {
        mSubmitHandler?.looper?.quit()

        val thread = HandlerThread(TAG)
        thread.start()

        mSubmitHandler = Handler(thread.looper)
    }

    /**
     * Pending callbacks, including scheduled rank polls, are removed before quitting, so no retry
     * outlives the reset.
     */
    fun reset() {
        mSubmitHandler?.removeCallbacksAndMessages(null)
        mSubmitHandler?.looper?.quit()
        mSubmitHandler = null
    }

    fun submitScore(bundle: SubmitBundle): LiveData<Results> {
        // Without init, or after reset, nothing is sent and the LiveData is returned unchanged.
        val handler = mSubmitHandler ?: return mSubmitScoreLiveData

        handler.post {
            val start = System.currentTimeMillis()

            try {
                val scoreData = bundle.mScoreData
                val config = bundle.mConfig
                val json = mGson.toJson(scoreData)

                // With two tries: if the first response is neither successful nor 417, the loop
                // retries; if the second also fails, i - 1 is 0 and null is posted.
                for (i in SCORE_PUBLISHING_MAX_TRIES downTo 1) {
                    CUELogger.d(TAG, "Submit request: $json")
                    val response = request(mSubmitUrl, json)
                    val body = response.body
                    // Reading the body with string() consumes it, so it is logged only here.
                    body?.let {
                        CUELogger.d(TAG, "Submit response: ${it.string()}")
                    }

                    if (response.isSuccessful) {
                        break
                    }

                    if (response.code == TIMEOUT_CODE) {
                        mSubmitScoreLiveData.postValue(Results(Rank.timeout(), false))
                        return@post
                    }

                    if (i - 1 == 0) {
                        mSubmitScoreLiveData.postValue(null)
                        return@post
                    }
                }

                // The first rank request waits for the configured delay plus a random jitter
                val requestTime = System.currentTimeMillis() - start
                // The delay is measured from before submission, for example 5000 ms rank delay
                // minus 800 ms spent submitting plus a jitter in [0, 2000) gives 4200 to 6199 ms.
                // mMaxDelay must be positive and fit in an Int, because nextInt rejects a bound of
                // zero or less.
                val firstTimeout =
                    config.mRankDelay - requestTime + (mRnd.nextInt(config.mMaxDelay.toInt()))

                // Passing start makes the timeout budget include the submission time.
                handler.postDelayed(requestResult(scoreData, config, start), firstTimeout)
            } catch (e: IOException) {
                CUELogger.w(TAG, "Failed to send score", e)
                mSubmitScoreLiveData.postValue(null)
            }
        }

        return mSubmitScoreLiveData
    }

    /**
     * The returned Runnable reposts itself through this, so every retry goes to mSubmitHandler and
     * stops once reset clears it.
     */
    fun requestResult(
        scoreData: ScoreData,
        config: SubmitConfig,
        initialTime: Long
    ): Runnable {
        return object : Runnable {
            override fun run() {
                try {
                    val json = mGson.toJson(scoreData)
                    val response = request(mLeaderboardUrl, json)

                    // Only status 200 counts as a rank; any other success code is retried like a
                    // failure.
                    if (response.isSuccessful && response.code == 200) {
                        val rankResponse = response.body!!.string()
                        response.body?.let {
                            CUELogger.d(TAG, "Leaderboard response: $rankResponse")
                        }

                        val rank = mGson.fromJson(rankResponse, Rank::class.java)
                        // A lower rank is better, so rank 3 with mWinners 5 is a winner. Timeout
                        // results set isWinner to false explicitly, because the sentinel rank
                        // would pass this test.
                        val isWinner = rank.rank <= config.mWinners
                        CUELogger.d(TAG, "Winner: $isWinner")
                        mSubmitScoreLiveData.postValue(Results(rank, isWinner))
                    } else {
                        response.close()
                        val currentTime = System.currentTimeMillis()
                        // Example: with mTimeout 30000 and mRankRetry 2000, polling repeats every
                        // 2 s until 30 s have passed since submission began.
                        if (currentTime - initialTime <= config.mTimeout) {
                            CUELogger.d(TAG, "Leaderboard request failed: ${response.code}")
                            mSubmitHandler?.postDelayed(this, config.mRankRetry)
                            return
                        }

                        CUELogger.d(TAG, "Leaderboard request timeout: ${response.code}")

                        // The analytics event is logged only for trivia and is tagged with the
                        // game id as the service.
                        if (config.mType ==  TYPE_TRIVIA) {
                            CUEAnalytics.logEvent(
                                mContext,
                                CUEAnalyticsEvent.Builder(
                                    if (config.mIsDemo) "trivia_timeout_demo" else "trivia_timeout"
                                ).addParam("service", scoreData.mGameId.toString()).build()
                            )
                        }

                        mSubmitScoreLiveData.postValue(Results(Rank.timeout(), false))
                    }
                } catch (e: IOException) {
                    CUELogger.w(TAG, "Failed to send score", e)
                    // Network errors follow the same time budget as error responses.
                    if (System.currentTimeMillis() - initialTime <= config.mTimeout) {
                        mSubmitHandler?.postDelayed(this, config.mRankRetry)
                    } else {
                        mSubmitScoreLiveData.postValue(Results(Rank.timeout(), false))
                    }
                }
            }
        }
    }

    /**
     * Posts true or false from the response status and null on an IOException; it does not depend
     * on init.
     */
    fun submitForm(formData: FormData): LiveData<Boolean> {
        AppExecutors.getInstance().networkIO().execute {
            try {
                val json = mGson.toJson(formData)
                val response = request(mUserInfoUrl, json)
                CUELogger.d(TAG, "Submit user info: ${response.isSuccessful}")
                mSubmitFormLiveData.postValue(response.isSuccessful)
                response.close()
            } catch (e: IOException) {
                CUELogger.w(TAG, "Failed to send user data", e)
                mSubmitFormLiveData.postValue(null)
            }
        }

        return mSubmitFormLiveData
    }

    @Throws(IOException::class)
    fun request(url: String, body: String): Response {
        val request = Request.Builder()
            .post(body.toRequestBody(JSON_MEDIA_TYPE))
            .url(url)
            .build()

        val client = CUEHttpClientUtils.createClient(30000)
        return client.newCall(request).execute()
    }

    /**
     * The serialized names define the JSON sent to both the submit and leaderboard URLs.
     */
    data class ScoreData(
        @SerializedName("serviceId") val mGameId: Int,
        @SerializedName("deviceId") val mDeviceId: String,
        @SerializedName("score") private val mScore: Int,
        @SerializedName("triviaGameLastModified") private val mLastModified: Long
    )

    data class SubmitBundle(
        val mConfig: SubmitConfig,
        val mScoreData: ScoreData
    )

    /**
     * The delay, retry and timeout values are in milliseconds, because they are compared with
     * currentTimeMillis and passed to postDelayed.
     */
    data class SubmitConfig(
        val mIsDemo: Boolean,
        @ScoreRepository.ScoreType val mType: String,
        val mWinners: Int,
        val mRankDelay: Long,
        val mRankRetry: Long,
        val mMaxDelay: Long,
        val mTimeout: Long
    )

    data class Rank(
        @SerializedName("rank") val rank: Int,
        @SerializedName("of") val of: Int
    ) {
        companion object {
            /**
             * Int.MIN_VALUE together with of = 0 marks a result that timed out rather than a real
             * rank.
             */
            private const val TIMEOUT_RANK = Int.MIN_VALUE

            fun timeout(): Rank {
                return Rank(TIMEOUT_RANK, 0)
            }
        }
    }

    data class Results(val rank: Rank, val isWinner: Boolean)

    data class FormData(
        @SerializedName("name") val fullname: String,
        @SerializedName("email") val email: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("serviceId") val gameId: Int
    )

    /**
     * SOURCE retention means the annotation marks mType only in source and is not kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScoreType
}
