/*
 * Handles geofence transition broadcasts from Google Play services location by subscribing to or
 * unsubscribing from a channel named by each triggering geofence's request ID. Enter transitions
 * subscribe and exit transitions unsubscribe. An event with an error stops early. Any other
 * transition type, including a missing event, is only logged as invalid.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import io.sentry.android.core.SentryLogcatAdapter

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("Geofences", "GeofenceBroadcastReceiver -> onReceive ${intent.action}")

        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // fromIntent can return null, in which case this check is false and the when below sees a
        // null transition, which lands in the invalid-type branch.
        if (geofencingEvent?.hasError() == true) {
            val errorMessage = GeofenceStatusCodes
                .getStatusCodeString(geofencingEvent.errorCode)
            SentryLogcatAdapter.e("Geofences","Event has error: $errorMessage")
            return
        }

        // Get the transition type.
        when (val geofenceTransition = geofencingEvent?.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                // Log the transition and update the location topic subscriptions.
                val type = if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER)
                    "ENTER" else "EXIT"
                geofencingEvent?.triggeringGeofences?.forEach {
                    Log.d("Geofences","Triggered ${it.requestId} -> $type")

                    // The catch sits inside the loop, so one failing subscription does not skip
                    // the remaining geofences.
                    try {
                        val topic = it.requestId
                        // An empty request ID names no topic, so it is only logged.
                        if (topic != "") {
                            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                                Utils.subscribeToChannel(topic)
                                Log.d("Geofences","Subscribed to location topic: $topic")
                            } else {
                                Utils.unsubscribeFromChannel(topic)
                                Log.d("Geofences","Unsubscribed from location topic: $topic")
                            }
                        } else {
                            Log.d("Geofences","Cannot subscribe/unsubscribe because topic is empty")
                        }

                    } catch (ex:Exception) {
                        ex.printStackTrace()
                    }

                }
            }
            else -> SentryLogcatAdapter.e("Geofences","Invalid transition type")
        }
    }
}
