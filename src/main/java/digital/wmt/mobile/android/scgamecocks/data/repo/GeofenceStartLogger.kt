/*
 * Callable object that writes a debug log line when geofence tracking starts during config
 * loading.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.util.Log

internal object GeofenceStartLogger : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        Log.d("Geofences", "start tracking geofences during new config loading")
    }

}
