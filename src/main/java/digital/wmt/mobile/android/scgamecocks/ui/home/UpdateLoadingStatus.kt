/*
 * Derives the loading flag from the counter, then posts it.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

internal fun HomeViewModel.updateLoadingStatus() {
    smthLoading = loadingCounter > 0
    loadingStatus.postValue(smthLoading)
}
