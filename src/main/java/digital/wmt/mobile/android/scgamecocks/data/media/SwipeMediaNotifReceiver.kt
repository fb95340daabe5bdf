/*
 * Logs every broadcast it receives and, for the mediaNotificationSwipedAway action, also logs the
 * swipe; it takes no other action.
 */
package digital.wmt.mobile.android.scgamecocks.data.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class SwipeMediaNotifReceiver : BroadcastReceiver() {

	companion object {
		const val TAG = "SwipeMediaNotifReceiver"
	}

	override fun onReceive(context: Context, intent: Intent) {
		Log.d(TAG, "SwipeMediaNotifReceiver: onReceive")
		if(intent.action == "mediaNotificationSwipedAway"){
			Log.d(TAG, "notification was swiped away")

		}
	}
}
