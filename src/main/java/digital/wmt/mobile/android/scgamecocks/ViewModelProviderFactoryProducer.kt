/*
 * Supplies the activity's default ViewModel factory, reading it at each invocation rather than at
 * construction.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelProviderFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
