/*
 * Shows the list of events for the attraction whose id comes from the fragment arguments. The view
 * model is created lazily through a factory that gets that id and the application. Each update of
 * its events LiveData picks which one of three views is visible (progress, empty text or list) and
 * hands any non-null data to the adapter. onResume reports the screen to Analytics, and
 * onDestroyView detaches the adapter from the list.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TmEventGson
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentTmEventsBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

/**
 * Displays the list of events for an attraction
 */
class TmEventsFragment : Fragment() {
    /**
     * Set in onCreateView, so any use before that or after the view is gone throws.
     */
    private lateinit var binding: FragmentTmEventsBinding
    private var isLoginWithParams: Boolean = false

    /**
     * The factory lambda runs on the first access of vmEvents, in onCreateView, so the arguments
     * and context must exist by then; a missing attractionId becomes an empty string.
     */
    private val vmEvents: TmEventsViewModel by viewModels {
        val attractionId = arguments?.getString("attractionId", "") ?: ""
        TMEventsVMFactory(attractionId, requireContext().applicationContext as App)
    }

    private val adapter = TmEventsAdapter {
        onItemClick(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTmEventsBinding.inflate(inflater, container, false)

        // setup events list
        binding.listEvents.adapter = adapter
        binding.listEvents.layoutManager = LinearLayoutManager(context)
        binding.listEvents.addItemDecoration(VerticalSpacing(16))

        // observe events list response
        vmEvents.events.observe(viewLifecycleOwner) { response ->
            when {
                // Data wins over status: a LOADING response that already carries non-empty data
                // shows the list. Null or empty data shows the spinner only while LOADING,
                // otherwise the empty text.
                response.mData?.isNullOrEmpty() == false -> showContent()
                response.mStatus == Status.LOADING -> showLoading()
                else -> showEmpty()
            }
            // Even an empty list is passed on, independent of which view was chosen above.
            response.mData?.let {
                adapter.setupData(it)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is unbound here to let the
        // old RecyclerView be released.
        binding.listEvents.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reported only when a title argument exists, and on every resume rather than once per
        // creation.
        arguments?.getString("title")?.let {
            Analytics.screenOpened(
                it,
                context,
                TAG
            )
        }
    }

    private fun onItemClick(item: TmEventGson) {
        item.id
        activity
    }

    /**
     * Each of these three helpers sets all three views, so exactly one of them stays visible.
     */
    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        binding.listEvents.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.listEvents.visibility = View.GONE
    }

    private fun showContent() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
        binding.listEvents.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Passed to Analytics.screenOpened alongside the title.
         */
        const val TAG = "TmEventsFragment"
    }
}
