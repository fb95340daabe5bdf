/*
 * Holds the configuration returned by WMTApi.getAppConfig: URLs, sports, menus, sponsor logos, ad
 * settings, server time and topics. Every property is nullable and starts as null, so any key the
 * response lacks stays null and readers must handle it.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.model.Sport

class AppConfigGson {

    var base_url: String? = null
    var in_venue_mode_enabled: Boolean? = null
    var in_venue_title: String? = null
    var privacy_policy_url: String? = null
    var terms_of_use_url: String? = null

    /**
     * Stays null when the response omits it, so code that needs a season must choose its own
     * fallback.
     */
    var default_season_id: Long? = null

    var sports: Array<Sport>? = null

    var default_topic: String? = null

    var app_feedback_url: String? = null

    var images: AppConfigImages? = null

    var top_left_sponsor_logo: SponsorLogo? = null

    var presented_by_logo: SponsorLogo? = null

    var top_bar_sponsor_logo: SponsorLogo? = null

    var top_bar_sponsor_logo_click_url: String? = null

    var app_menu: Array<MenuItem>? = null

    var tickets_menu: Array<MenuItem>? = null

    var statbroadcast_aliases: Array<String>? = null

    var articles_category: Long? = null

    var mobile_only_articles_category: Long? = null

    var supported_custom_pages_types: Array<String>? = null

    var advertisement: AppConfigAdvertisement? = null

    var server_time: ServerTime? = null

    var gameday_label: String? = null

    var locations_topics: Array<LocationTopicGson>? = null

}
