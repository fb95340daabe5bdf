/*
 * View holder for paid-page blocks whose bind sets nothing, so each block shown through it keeps
 * the stub layout exactly as inflated.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemStubBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidStubHolder(private val binding: PaidItemStubBinding) : WMTHolder<WmtPaidPageBlock>(binding) {
  override fun bind(item: WmtPaidPageBlock) {
  }
}
