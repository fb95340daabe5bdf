package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import digital.wmt.mobile.android.scgamecocks.MainActivity
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WMTPushReceiver: FirebaseMessagingService() {

    /**
     * WHAT: Log the new token and pass it along to our internal business logic
     * WHERE: Override of the implementation for FirebaseMessagingService
     */
    override fun onNewToken(token: String) {
        Log.d("FCM", "new token:\n$token")

        // Failures are printed and swallowed so token registration never throws.
        try {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.setPushToken(token)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * WHAT: Handle receiving a message from FCM / Salesforce MC
     * WHERE: Override of the implementation for FirebaseMessagingService
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG, "onMessageReceived: ${message.messageId}")

        // Marketing Cloud pushes are handed entirely to its SDK; only other pushes get feedback,
        // analytics and deep linking here.
        if (PushMessageManager.isMarketingCloudPush(message)) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.handleMessage(message)
                }
            }
        } else {
            val clickAction: String = message.data["click_action"] ?: ""
            val clickActionValue: String = message.data["click_action_value"] ?: ""
            val messageID = message.data["_push_notification_id"]
            if (messageID != null) {
                val client = WMTRestClient()
                // Both "delivered" and "opened" feedback are sent at once, off the main thread,
                // and only when the push carries an id.
                ioScope.launch {
                    client.pushFeedback(messageID, "delivered", Utils.getWebViewUserAgentString(this@WMTPushReceiver))
                    client.pushFeedback(messageID, "opened", Utils.getWebViewUserAgentString(this@WMTPushReceiver))
                }
            }
            val pushID: String? = message.data["_push_notification_id"]
            val pushTitle: String? = message.data["message_title"]
            // Analytics are skipped without a title; the push id may still be null.
            if (pushTitle != null) {
                Analytics.pushReceived(pushID, pushTitle)
                Analytics.pushOpened(pushID, pushTitle)
            }

            // An empty string stands for a missing field, so both fields must be present to open
            // anything.
            if (clickAction != "" && clickActionValue != "") {
                try {
                    val launchIntent = getDeepLinkIntent(clickAction, clickActionValue)
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Returns null for an unrecognised action or a wmt-sc link without a "url" parameter; the
     * caller then starts nothing.
     */
    private fun getDeepLinkIntent(clickAction: String, clickActionValue: String): Intent? {
        var launchIntent: Intent? = Intent(this, MainActivity::class.java).apply {
            // The activity is started from a service context, which requires
            // FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Lowercasing with a fixed locale makes "OPEN_URL" and "open_url" match on every device,
        // whatever its default language.
        when (clickAction.lowercase(Locale.US)) {
            "open_url" -> {
                // Ensure whatever was passed in is a wmt-sc:// link
                // The current implementation assumes a normal url, and so prepends the wmt-sc url handler
                val uriResult = try {
                    Uri.parse(clickActionValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (uriResult != null && uriResult.scheme != null && uriResult.scheme.equals("wmt-sc", true)) {
                    // Pull out the actual URL that is to be opened
                    val embeddedURL = uriResult.getQueryParameter("url")
                    if (embeddedURL == null) {
                        // If url missing set up for early out
                        launchIntent = null
                    } else {
                        // Set the sub link into a correct wmt-sc:// formatted url
                        launchIntent!!.data = Uri.parse("wmt-sc://openURL?url=${Uri.encode(embeddedURL, ":/")}")
                    }
                } else {
                    // Wrap whatever we got in a wmt-sc:// formatted url
                    launchIntent!!.data = Uri.parse("wmt-sc://openURL?url=${Uri.encode(clickActionValue, ":/")}")
                }
            }
            "open_app" -> {
                // Just launch the app with the rough default intent build to start with.
            }
            "open_deeplink" -> {
                // the click action value is assumed to be a fully qualified wmt-sc:// formatted url
                launchIntent!!.data = Uri.parse(clickActionValue)
            }
            else -> {
                // Click action not recognized and so null the intent out so nothing is broadcast (early out)
                launchIntent = null
            }
        }

        return launchIntent
    }

    companion object {
        const val TAG = "WMTPushReceiver"
    }

}
