/*
 * Builds a PaidPageViewModel from the page name and application for any requested class, casting
 * it unchecked to the requested type.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PageVMFactory(private val pageName:String, val application: Application) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaidPageViewModel(pageName, application) as T
    }
}
