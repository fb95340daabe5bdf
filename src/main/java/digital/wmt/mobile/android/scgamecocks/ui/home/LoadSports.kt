/*
 * Fills a SchedulesBlock with the home-page sports from the config repository and adds it to the
 * view model; other block types are ignored. Unlike the event loaders, it keeps no paging state.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SchedulesBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun HomeViewModel.loadSports(scope: CoroutineScope, block: HomeBlock) {
    if (block is SchedulesBlock) {
        changeLoadingStatus(true)

        if (!scope.isActive) {
            changeLoadingStatus(false)
            return
        }

        val sports = repoConfig.getSportsForHomePage()
        // With no sports or a cancelled scope the block is never added, but loading status is
        // still reset below.
        if (sports.isNotEmpty() && scope.isActive) {
            block.setupData(sports)
            if (scope.isActive) addBlock(block)
        }

        changeLoadingStatus(false)
    }
}
