/*
 * Binds nothing: the stub tab's layout stays as inflated, whatever item it receives.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import digital.wmt.mobile.android.scgamecocks.databinding.EventTabStubBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class EventTabStubHolder(
    private val binding: EventTabStubBinding
) : WMTHolder<EventTabData>(binding) {
      override fun bind(item: EventTabData) {
      }
}
