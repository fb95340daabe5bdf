/*
 * Shows a paged list of top events for one sport, mixed with ad blocks. The view model is built
 * from the "sportId" argument and supplies events, a loading status and an ad URL; each is passed
 * into the adapter. Reaching the list's bottom asks for the next page. The loading status and the
 * adapter's item count decide which spinner or the empty text shows.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentTopEventsBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status

class TopEventsFragment : Fragment() {

    private lateinit var binding: FragmentTopEventsBinding

    private val vmEvents: TopEventsViewModel by viewModels {
        // A missing bundle or a missing key both give -1, which is passed to the factory
        // unchanged.
        val sportId: Long = arguments?.getLong("sportId", -1L) ?: -1L
        val app: App = requireContext().applicationContext as App
        TopEventsVMFactory(sportId, app)
    }

    private val adapter: TopEventsDetailedAdapter =
        TopEventsDetailedAdapter({ openEvent(it) }, { openAd(it) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopEventsBinding.inflate(inflater, container, false)
        // Until the first status arrives, only the centre spinner shows over the list.
        binding.listEvents.visibility = View.VISIBLE
        binding.progressLoadingCenter.visibility = View.VISIBLE
        binding.progressLoadingBottom.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE

        binding.listEvents.adapter = adapter
        binding.listEvents.layoutManager = LinearLayoutManager(context)
        // Request the next page once the list can no longer scroll down.
        binding.listEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A direction of 1 means downward, so this is false once the last row is fully
                // shown and may fire on several scroll callbacks there.
                if (!recyclerView.canScrollVertically(1)) {
                    vmEvents.loadNextPage()
                }
            }
        })

        vmEvents.topEvents.observe(viewLifecycleOwner) {
            // The block count is set before setupEvents, so the adapter lays out the new list with
            // the current value.
            adapter.eventsBlockCount = vmEvents.adsEventBlocks
            adapter.setupEvents(it)
        }

        // With LOADING and 10 items, only the bottom spinner shows; with LOADING and 0 items, the
        // centre spinner shows; with any other status and 0 items, the empty text shows.
        vmEvents.loadingStatus.observe(viewLifecycleOwner) { status ->
            binding.progressLoadingBottom.visibility =
                if (adapter.itemCount <= 0 || status != Status.LOADING) View.GONE else View.VISIBLE
            binding.progressLoadingCenter.visibility =
                if (adapter.itemCount > 0 || status != Status.LOADING) View.GONE else View.VISIBLE
            binding.tvEmpty.visibility =
                if (adapter.itemCount > 0 || status == Status.LOADING) View.GONE else View.VISIBLE
        }

        vmEvents.adsUrl.observe(viewLifecycleOwner) { url ->
            adapter.adsUrl = url
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old view hierarchy go while the fragment keeps the
        // adapter.
        binding.listEvents.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from event details reports the screen again.
        Analytics.screenOpened("Top events", context, "TopEventsFragment")
    }

    private fun openEvent(item: SingleEventBlock) {
        // A click that arrives after the fragment is detached does nothing.
        if (!isAdded) {
            return
        }
        // Events without an id are ignored; the title goes along as the first argument.
        item.eventId?.let {
            val action =
                TopEventsFragmentDirections.actionTopEventsFragmentToEventDetailsFragment(item.eventTitle, it)
            findNavController().navigate(action)
        }
    }

    private fun openAd(uri: Uri) {
        // Any failure to start the activity, such as no app handling the URI, is only printed.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
