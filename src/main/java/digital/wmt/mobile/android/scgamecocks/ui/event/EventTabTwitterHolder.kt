/*
 * Shows an event's Twitter feed as a scrolling list inside one tab, and reports paging requests
 * and scroll position back through constructor callbacks. The holder creates one SocialFeedAdapter
 * and LinearLayoutManager and wires them to the RecyclerView once, in init. Each bind pushes the
 * feed items into that adapter and then scrolls to the position stored in the TwitterFeed. The
 * scroll listener calls loadMoreFeed at the list's end and passes the first fully visible position
 * to setScrollPosition.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.databinding.EventTabTwitterBinding
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class EventTabTwitterHolder(
    private val binding: EventTabTwitterBinding,
    private val loadMoreFeed: () -> Unit,
    private val setScrollPosition: (Int) -> Unit,
    onTwitterClick: (String) -> Unit,
    onTwitterShare: (String) -> Unit
) : WMTHolder<EventTabData>(binding) {

    private val adapter = SocialFeedAdapter(
        { feedID -> onTwitterClick.invoke(feedID) },
        { feedID -> onTwitterShare.invoke(feedID) }
    )
    /**
     * Kept as a field because both the scroll listener and bind query or move it.
     */
    private val llm = LinearLayoutManager(binding.root.context)

    init {
        with(binding.listTwitter) {
            adapter = this@EventTabTwitterHolder.adapter
            addItemDecoration(VerticalSpacing(12))
            layoutManager = llm
            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                // Runs on every scroll state change (dragging, settling, idle), so loadMoreFeed
                // can fire more than once while the list rests at its end.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // End of the list reached: request the next page of the feed
                    if (!recyclerView.canScrollVertically(1)) {
                        loadMoreFeed.invoke()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Yields RecyclerView.NO_POSITION (-1) when no item is fully visible, and that
                    // value is passed on unchanged.
                    val position = llm.findFirstCompletelyVisibleItemPosition()
                    setScrollPosition.invoke(position)
                }
            })
        }
    }

    override fun bind(item: EventTabData) {
        try {
            val feedData = item.data

            // The item must be the Twitter tab data and its payload a TwitterFeed; any other
            // combination is ignored.
            if (feedData != null && item is EventTabTwitterData && feedData is TwitterFeed) {
                with(feedData) {
                    // A null items list leaves whatever the adapter already holds.
                    items?.let { feedItems ->
                        adapter.setupData(feedItems)
                    }
                }
                // Offset 0 aligns the stored item with the list's top edge.
                llm.scrollToPositionWithOffset(feedData.position, 0)
                Log.d("TwitterFeed", "scroll to ${feedData.position}")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
