/*
 * Keeps a mutable HomePageMode that starts as Default and, as an AndroidViewModel, also holds the
 * Application it was created with.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import digital.wmt.mobile.android.scgamecocks.data.model.HomePageMode

class GamedayViewModel(application: Application) : AndroidViewModel(application) {
    var homePageMode: HomePageMode = HomePageMode.Default
}
