/*
 * Publishes whether loadingCounter is positive, and postValue allows calls from background
 * threads.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

internal fun HomeViewModel.postLoadingStatus() {
    smthLoading = loadingCounter > 0
    loadingStatus.postValue(smthLoading)
}
