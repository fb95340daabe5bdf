package digital.wmt.mobile.android.scgamecocks.ui.settings

// Home news filter options, stored in shared prefs
enum class HomeFilterPref(val value: Int) {
    /**
     * Adding an entry needs a matching radio option in HomeFilterSheet.
     */
    TopNewsMyTeams(0),
    MyTeams(1)
}
