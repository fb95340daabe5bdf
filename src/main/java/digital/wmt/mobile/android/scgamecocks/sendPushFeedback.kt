/*
 * Reports one push message as delivered and then as opened, sending the WebView user agent string
 * with both reports.
 */
package digital.wmt.mobile.android.scgamecocks

import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.utils.Utils

internal suspend fun sendPushFeedback(client: WMTRestClient, msgId: String, activity: MainActivity) {
    client.pushFeedback(
        msgId,
        "delivered",
        Utils.getWebViewUserAgentString(activity)
    )
    // This call runs only after the delivered report returns; an exception there skips the opened
    // report.
    client.pushFeedback(
        msgId,
        "opened",
        Utils.getWebViewUserAgentString(activity)
    )
}
