/*
 * Shows the attraction list from TmAttractionsViewModel, switching among a progress indicator, an
 * empty message and the list on each emitted response, and opens TMAttractionActivity when an item
 * is tapped. The observer first picks which view is visible, with non-empty data taking priority
 * over status, and then passes any non-null data to the adapter. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.attractions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMAttractionGson
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentAttractionsBinding
import digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.TMAttractionActivity
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class FragmentTmAttractions : Fragment() {

    private val vmAttractions: TmAttractionsViewModel by viewModels()

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the list.
     */
    private val adapter: TmAttractionsAdapter = TmAttractionsAdapter { onItemClick(it) }
    private lateinit var binding: FragmentAttractionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAttractionsBinding.inflate(inflater, container, false)

        binding.listAttractions.adapter = adapter
        binding.listAttractions.layoutManager = LinearLayoutManager(context)
        binding.listAttractions.addItemDecoration(VerticalSpacing(16))

        // Bound to viewLifecycleOwner, so no updates reach the binding after the view is
        // destroyed. For example, LOADING with an empty list shows the progress indicator, any
        // other status with null data shows the empty text, and any status with one item shows the
        // list.
        vmAttractions.attractions.observe(viewLifecycleOwner) { response ->
            if(response.mData != null && response.mData.size > 0) {
                showContent()
            } else {
                when(response.mStatus) {
                    Status.LOADING -> {
                        showLoading()
                    }
                    else -> {
                        showEmpty()
                    }
                }
            }

            // An empty list is still passed on, which replaces old rows; null data leaves the
            // adapter unchanged.
            response.mData?.let {
                adapter.setupData(it)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.screenOpened("Buy Tickets", context, "FragmentTmAttractions")
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView releases the adapter, which lives as long as
        // the fragment.
        binding.listAttractions.adapter = null
        super.onDestroyView()
    }

    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        binding.listAttractions.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.listAttractions.visibility = View.GONE
    }

    private fun showContent() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
        binding.listAttractions.visibility = View.VISIBLE
    }

    private fun onItemClick(item: TMAttractionGson) {
        // Items with a null id are ignored, so tapping them does nothing.
        item.id?.let { id ->
            val intent = Intent(context, TMAttractionActivity::class.java).apply {
                putExtra("attractionId", id)
            }
            startActivity(intent)
        }
    }

}
