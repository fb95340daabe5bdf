/*
 * Runs `action` at once and then every `repeatMillis` in a launched coroutine, until the returned
 * Job or its scope is cancelled.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.launchPeriodic(repeatMillis: Long, action: () -> Unit) = launch {
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
