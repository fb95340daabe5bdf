/*
 * Bottom sheet that lets the user pick the home news filter. On creation it reads the stored
 * filter through Prefs and checks the matching radio option. A change listener then writes the
 * chosen option back through Prefs and closes the sheet.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.SheetHomeFilterBinding
import digital.wmt.mobile.android.scgamecocks.utils.Prefs

class HomeFilterSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SheetHomeFilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetHomeFilterBinding.inflate(inflater, container, false)

        // The option is checked here before the listener is attached below, so the initial
        // selection neither writes the preference nor dismisses the sheet.
        when (Prefs.getHomeFilter(context)) {
            HomeFilterPref.TopNewsMyTeams -> binding.rgOptions.check(R.id.option_all)
            HomeFilterPref.MyTeams -> binding.rgOptions.check(R.id.option_my_teams)

        }

        // Ids other than the two options write nothing, but any change still dismisses the sheet.
        // dismissAllowingStateLoss avoids an exception if the fragment's state has already been
        // saved.
        binding.rgOptions.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.option_all -> Prefs.setHomeFilter(HomeFilterPref.TopNewsMyTeams, context)
                R.id.option_my_teams -> Prefs.setHomeFilter(HomeFilterPref.MyTeams, context)

            }
            /// TODO: This only establishes the temporal link between the model and its views,
            /// not consistent two-way data binding
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    companion object {
        const val TAG = "HomeFilterSheet"
    }
}
