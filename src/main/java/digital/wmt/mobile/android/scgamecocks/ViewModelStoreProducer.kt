/*
 * Supplies the activity's ViewModelStore, reading it at each call rather than capturing it early.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
