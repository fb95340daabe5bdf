/*
 * Supplies the tabs of an event screen: a details tab at index 0 and a Twitter tab at index 1,
 * each counted only once its data is present. The setup methods store sport, event and feed state
 * and trigger a refresh. getItemCount counts the tabs that have data, and getItemViewType maps a
 * position to a holder type. onCreateViewHolder builds the matching holder with the constructor
 * callbacks, and onBindViewHolder wraps the stored state in EventTabInfoData or
 * EventTabTwitterData.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventLink
import digital.wmt.mobile.android.scgamecocks.databinding.EventTabDetailsBinding
import digital.wmt.mobile.android.scgamecocks.databinding.EventTabStubBinding
import digital.wmt.mobile.android.scgamecocks.databinding.EventTabTwitterBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class EventTabsAdapter(
    private val onEventLinkClick: (EventLink) -> Unit,
    private val loadMoreTwitterFeed: () -> Unit,
    private val setScrollPosition: (Int) -> Unit,
    private val onTwitterClick: (String) -> Unit,
    private val onTwitterShare: (String) -> Unit
) : RecyclerView.Adapter<WMTHolder<EventTabData>>() {

    /**
     * Null until setupEventDetails runs; while null, the details tab is neither counted nor bound.
     */
    private var eventDetails: SportEvent? = null
    private var sport: Sport? = null
    private var twitterFeed: TwitterFeed? = null

    /**
     * Only the details tab uses the sport, so only index 0 is refreshed.
     */
    fun setupSport(item: Sport?) {
        sport = item
        notifyItemChanged(tabDetailsIndex)
    }

    fun setupEventDetails(event: SportEvent) {
        eventDetails = event
        // The tab count can change with the data, so every tab is refreshed.
        notifyDataSetChanged()
    }

    /**
     * A feed whose items are empty or null removes the Twitter tab from the count, so a full
     * refresh is needed here as well.
     */
    fun setupTwitterFeed(feed: TwitterFeed) {
        twitterFeed = feed
        notifyDataSetChanged()
    }

    /**
     * A tab whose data is missing falls back to unknownViewType, which onCreateViewHolder turns
     * into a stub holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            tabDetailsIndex -> {
                eventDetails?.let { tabDetailsViewType } ?: unknownViewType
            }
            tabTwitterIndex -> {
                twitterFeed?.let {
                    if (it.items?.isNotEmpty() == true) tabTwitterViewType else unknownViewType
                } ?: unknownViewType
            }
            else -> unknownViewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WMTHolder<EventTabData> {
        val inflater = LayoutInflater.from(parent.context)
        // unknownViewType and any other unmatched value fall through to the stub holder.
        return when (viewType) {
            tabDetailsViewType -> {
                val binding = EventTabDetailsBinding.inflate(inflater, parent, false)
                EventTabInfoHolder(binding, onEventLinkClick)
            }
            tabTwitterViewType -> {
                val binding = EventTabTwitterBinding.inflate(inflater, parent, false)
                EventTabTwitterHolder(binding, loadMoreTwitterFeed, setScrollPosition, onTwitterClick, onTwitterShare)
            }
            else -> {
                val binding = EventTabStubBinding.inflate(inflater, parent, false)
                EventTabStubHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: WMTHolder<EventTabData>, position: Int) {
        // Uses bindingAdapterPosition rather than the position parameter; stub positions bind
        // nothing.
        when (holder.bindingAdapterPosition) {
            tabDetailsIndex -> {
                eventDetails?.let { event ->
                    holder.bind(EventTabInfoData(event, sport))
                }
            }
            tabTwitterIndex -> {
                twitterFeed?.let { feed ->
                    holder.bind(EventTabTwitterData(feed))
                }
            }
            else -> {}
        }
    }

    /**
     * Indexes and view types share the values 0 and 1 but are matched separately: indexes by
     * getItemViewType and onBindViewHolder, types by onCreateViewHolder.
     */
    companion object {
        const val tabDetailsIndex = 0
        const val tabTwitterIndex = 1

        const val unknownViewType = -1
        const val tabDetailsViewType = 0
        const val tabTwitterViewType = 1
    }

    /**
     * For example, event set and a feed of 3 items gives 2; event set with an empty or null feed
     * gives 1; nothing set gives 0.
     */
    override fun getItemCount(): Int {
        var result = 0

        if (eventDetails != null) {
            result++
        }

        if (twitterFeed?.items?.isNotEmpty() == true) {
            result++
        }

        return result
    }
}
