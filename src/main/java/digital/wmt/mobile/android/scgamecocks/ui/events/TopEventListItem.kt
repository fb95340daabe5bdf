package digital.wmt.mobile.android.scgamecocks.ui.events

import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock

/**
 * Event model used by Top Events RecyclerView adapters
 */
data class TopEventListItem(
        var showAd: Boolean = false,
        var showDate: Boolean = false,
        var event: SingleEventBlock
)
