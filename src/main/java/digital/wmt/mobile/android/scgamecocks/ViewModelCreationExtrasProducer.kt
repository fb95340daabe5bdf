/*
 * Supplies CreationExtras from the given producer when one exists. Otherwise it falls back to the
 * activity's default extras, and it re-evaluates this choice on every call.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
