package com.selrodor.live.repository

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import com.selrodor.live.analytics.CUEAnalytics
import com.selrodor.live.analytics.CUEAnalyticsEvent
import com.selrodor.live.databinding.CueDialogReviewBinding
import com.selrodor.live.model.CUEData
import com.selrodor.live.utils.cue.CUESettings

/**
 * Asks for a rating after a light show, once per install and only when the CUE data asks for it.
 * A good rating goes on to the store's review flow.
 */
class CUEReviewController(context: Context) {
    companion object {
        private const val SCORE_REQUEST = 11
        private const val GOOD_RATING = 4f
    }

    private val settings = CUESettings.get(context)

    /**
     * True after a show whose last request was not a score (the winner form has the screen then),
     * when the data enables the prompt and it was not shown before.
     */
    fun askReview(lastRequestType: Int, data: CUEData?): Boolean =
        data != null && data.askForReview && lastRequestType != SCORE_REQUEST && !settings.isReviewRequested

    fun request(activity: Activity, toneId: Int) {
        settings.isReviewRequested = true
        val binding = CueDialogReviewBinding.inflate(activity.layoutInflater)
        AlertDialog.Builder(activity)
            .setView(binding.root)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val rating = binding.cueRatingValue.rating
                CUEAnalytics.logEvent(activity, CUEAnalyticsEvent.Builder("review_rating")
                    .addParam("service", toneId.toString())
                    .addParam("rating", rating.toString())
                    .build())
                if (rating >= GOOD_RATING) launchStoreReview(activity)
            }
            .show()
    }

    private fun launchStoreReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        }
    }
}
