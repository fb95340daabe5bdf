/*
 * Advertisement settings nested in AppConfigGson. The two block counts default to 0 when absent.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class AppConfigAdvertisement {

    var advertisement_url: String? = null
    var google_analytics_code: String? = null
    var event_blocks_count:Int = 0
    var news_blocks_count:Int = 0

}
