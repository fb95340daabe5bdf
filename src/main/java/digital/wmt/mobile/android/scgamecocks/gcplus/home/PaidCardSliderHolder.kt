/*
 * Shows one card-slider block of a paid page as a horizontal list of cards that snaps one card at
 * a time. The adapter and layout manager are created once per holder and attached in init. bind
 * only sets the block title and passes the block's content to the adapter's diffing setupData. A
 * block that is not a CardSliderBlock is ignored, so the holder keeps showing what it had before.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemCardSliderBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.CardSliderBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.HorizontalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidCardSliderHolder(
    private val binding: PaidItemCardSliderBinding,
    private val repo: CompactVideoRepository,
    onItemClick: (WmtPaidItem) -> Unit,
    onStreamClick: (WMTPaidStream) -> Unit
) : WMTHolder<WmtPaidPageBlock>(binding) {

    /**
     * One adapter lives for the whole life of this holder, so rebinding it to another block diffs
     * the new content against the cards already shown.
     */
    private val adapter = PaidCardSliderAdapter(repo, onItemClick, onStreamClick)
    private val llm = LinearLayoutManager(
        binding.root.context,
        RecyclerView.HORIZONTAL,
        false
    )
    init {
        with(binding) {
            listVideos.adapter = adapter
            listVideos.layoutManager = llm

            listVideos.addItemDecoration(
                HorizontalSpacing(
                    spacingPx = 12
                )
            )

            // PagerSnapHelper makes the list come to rest on a single card after a scroll or
            // fling.
            PagerSnapHelper().attachToRecyclerView(listVideos)
        }
    }

    override fun bind(item: WmtPaidPageBlock, ) {
        if(item is CardSliderBlock) {


            binding.apply {
                val title = item.title?.trim() ?: ""
                // The text is written only when the title is not blank; a blank title hides the
                // view, so any older text left in it is never seen.
                if (title.isNotBlank()) {
                    tvTitle.text = title
                }
                tvTitle.isVisible = title.isNotBlank()
                // The block's content replaces the adapter's list, and each new card starts its
                // own fetch the first time it is bound.
                adapter.setupData(item.content)
            }
        }
    }
}
