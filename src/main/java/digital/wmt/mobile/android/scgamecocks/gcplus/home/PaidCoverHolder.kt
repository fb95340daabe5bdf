package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemCoverVideoBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.AppsFeaturedVideoBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidCoverHolder(
    private val binding: PaidItemCoverVideoBinding,
    private val repo: CompactVideoRepository,
    private val notifyItemChanged: (Int) -> Unit,
    private val onWatchClick: (WMTPaidVideo) -> Unit,
    private val onInfoClick: (WMTPaidVideo) -> Unit) : WMTHolder<WmtPaidPageBlock>(binding) {

    override fun bind(item: WmtPaidPageBlock) {
        // Only cover blocks are drawn; any other block leaves the views unchanged.
        if (item !is AppsFeaturedVideoBlock) return
        binding.btnWatchNow.setOnClickListener { onWatchClick(item.video) }
        binding.btnInfo.setOnClickListener { onInfoClick(item.video) }
        item.video.apply {
            if (contentWasRequested) {
                // network request HAS been made
                binding.ivIcon.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = title
                if (accessGranted) {
                    binding.ivIcon.setImageResource(R.drawable.ic_round_play)
                } else {
                    binding.ivIcon.setImageResource(R.drawable.ic_lock_white)
                }
                // The placeholder shows while loading, and the fallback covers a null imageUrl.
                Glide.with(binding.ivCover)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .into(binding.ivCover)
            } else {
                // network request HAS NOT been made
                // The flag lives on the video model and is set before the request, so a rebind, or
                // a recycled holder showing this item before the result arrives, does not start a
                // second request.
                contentWasRequested = true
                binding.tvTitle.visibility = View.GONE
                binding.ivCover.setImageResource(R.drawable.img_placeholder)
                // The position is read when the result arrives, so the result refreshes the row the
                // holder holds at that time.
                repo.getVideoData(
                    item = item.video,
                    context = binding.root.context,
                    onSuccess = {
                        item.video.datePublished = it.datePublished
                        item.video.title = it.title
                        item.video.imageUrl = it.imageUrl
                        item.video.accessGranted = it.accessGranted
                        val index = bindingAdapterPosition
                        if (index != RecyclerView.NO_POSITION) notifyItemChanged(index)
                    },
                    onFail = { item.video.contentWasRequested = false }
                )
            }
        }
    }
}
