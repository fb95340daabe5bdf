/*
 * Holds app settings and builds them from an AppConfigGson object, flattening the nested
 * advertisement fields to top level and replacing missing numbers with defaults.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.AppConfigGson

/**
 * The -1 and 0 defaults here are the same fallbacks fromGson uses for a missing category, season
 * id or block count.
 */
data class AppConfig (
    var id: Long,
    var adsUrl: String?,
    var googleAnalyticsCode: String?,
    var eventBlocksCount: Int = 0,
    var newsBlocksCount: Int = 0,
    var privacyPolicyUrl: String?,
    var appFeedbackUrl: String?,
    var termsOfUseUrl: String?,
    var articlesCategory: Long = -1L,
    var mobileOnlyArticlesCategory: Long = -1,
    var defaultTopic: String?,
    var defaultSeasonId: Long = -1L,
    var topBarSponsorLogo: String? = null,
    var topLeftSponsorLogo: String? = null,
    var presentedBySponsorLogo: String? = null
) {
    companion object {
        fun fromGson(
            gson: AppConfigGson
        ): AppConfig {
            // The id is always set to 0 here. A null advertisement object leaves adsUrl and
            // googleAnalyticsCode null, and both block counts fall back to 0.
            return AppConfig(0,
                gson.advertisement?.advertisement_url,
                gson.advertisement?.google_analytics_code,
                gson.advertisement?.event_blocks_count ?: 0,
                gson.advertisement?.news_blocks_count ?: 0,
                gson.privacy_policy_url,
                gson.app_feedback_url,
                gson.terms_of_use_url,
                gson.articles_category ?: -1L,
                gson.mobile_only_articles_category ?: -1,
                gson.default_topic,
                gson.default_season_id ?: -1L,
                // sponsor logos are only used when explicitly enabled
                gson.top_bar_sponsor_logo?.takeIf { it.enabled == true }?.url,
                gson.top_left_sponsor_logo?.takeIf { it.enabled == true }?.url,
                gson.presented_by_logo?.takeIf { it.enabled == true }?.url
            )
        }
    }
}
