/*
 * Shows one sport's event schedule as a list that pages in both directions, with a season-record
 * line above it and ad links inside it. The view model is built from the "sportId" argument, and
 * its paging results flow into ScheduleAdapter while PAGING_STATUS decides whether the loading,
 * empty or content view is shown. Reaching either end of the list asks the view model for the page
 * after the adapter's last loaded top or bottom page. Taps open event details through navigation
 * or open an ad URI in another activity, and Analytics records screen opens and ad clicks.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentSportScheduleBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.PAGING_STATUS

class SportScheduleFragment : Fragment() {

    private lateinit var binding: FragmentSportScheduleBinding

    private val vmSchedule: SportScheduleViewModel by viewModels {
        // A missing argument, or null arguments, gives the factory -1 as the sport id.
        val sportId = arguments?.getLong("sportId", -1) ?: -1
        SportScheduleVMFactory(sportId, requireContext().applicationContext as App)
    }

    /**
     * The adapter is created with the fragment, so it outlives each view hierarchy and keeps its
     * items across view recreation.
     */
    private val adapter = ScheduleAdapter(onItemClick = ::openEvent, onAdClick = ::openAd)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportScheduleBinding.inflate(inflater, container, false)

        binding.listEvents.adapter = adapter
        binding.listEvents.layoutManager = LinearLayoutManager(context)
        binding.listEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list is at its bottom. A lastBottomPage
                // of 2 requests page 3, while 0 or less requests nothing. onScrolled can fire
                // several times at the edge, so repeated calls reach the view model.
                if (!binding.listEvents.canScrollVertically(1)) {
                    adapter.lastBottomPage.takeIf { it > 0 }?.let {
                        vmSchedule.loadMoreOnBottom(it + 1)
                    }
                }
                // The top edge also counts upward: a lastTopPage of 1 calls loadMoreOnTop(2).
                if (!binding.listEvents.canScrollVertically(-1)) {
                    adapter.lastTopPage.takeIf { it > 0 }?.let {
                        vmSchedule.loadMoreOnTop(it + 1)
                    }
                }
            }
        })

        // Each update is destructured into a status and a list. Only the initial load can switch
        // to the empty text. Edge loads can switch from the empty text to the list, but only when
        // their data is non-empty. Every other status is ignored.
        vmSchedule.events.observe(viewLifecycleOwner) { (status, data) ->
            when (status) {
                PAGING_STATUS.LOAD_INIT_PROGRESS -> showLoading()
                PAGING_STATUS.LOAD_INIT_SUCCESS -> {
                    adapter.setupItems(data)
                    if (data.isEmpty()) showEmptyText() else showContent()
                }

                PAGING_STATUS.LOAD_BEGIN_PROGRESS -> changeTopProgressVisibility(isVisible = true)
                PAGING_STATUS.LOAD_BEGIN_SUCCESS -> {
                    adapter.setupItems(data)
                    changeTopProgressVisibility(isVisible = false)
                    if (isEmptyTextVisible() && data.isNotEmpty()) showContent()
                }

                PAGING_STATUS.LOAD_END_PROGRESS -> changeBottomProgressVisibility(isVisible = true)
                PAGING_STATUS.LOAD_END_SUCCESS -> {
                    adapter.setupItems(data)
                    changeBottomProgressVisibility(isVisible = false)
                    if (isEmptyTextVisible() && data.isNotEmpty()) showContent()
                }

                else -> {}
            }
        }

        // With overall title "Overall", wins 10, loses 5 and ties null, plus conference title
        // "Conf", wins 3 and loses 2, the text becomes "Overall: 10 - 5 - 0 | Conf: 3 - 2". A part
        // is shown when any one of its counts is non-null, and missing counts print as 0.
        vmSchedule.records.observe(viewLifecycleOwner) {
            val overallRecordShow =
                it?.records?.overall?.wins != null || it?.records?.overall?.loses != null || it?.records?.overall?.ties != null
            val conferenceRecordShow =
                it?.records?.conference?.wins != null || it?.records?.conference?.loses != null
            val overallRecord =
                if (overallRecordShow) "${it?.records?.overall?.title?.trim()}: ${
                    (it?.records?.overall?.wins ?: 0).toString().trim()
                } - ${
                    (it?.records?.overall?.loses ?: 0).toString().trim()
                } - ${(it?.records?.overall?.ties ?: 0).toString().trim()}"
                else ""
            val conferenceRecord =
                if (conferenceRecordShow) "${it?.records?.conference?.title?.trim()}: ${
                    (it?.records?.conference?.wins ?: 0).toString().trim()
                } - ${(it?.records?.conference?.loses ?: 0).toString().trim()}"
                else ""
            var record = if (overallRecordShow) overallRecord else ""
            if (conferenceRecordShow) {
                // The separator is added only when an overall part already precedes the conference
                // part.
                if (record.trim() != "") record += " | "
                record += conferenceRecord
            }
            // The stats line is hidden when neither part qualifies.
            if (record.trim() != "") {
                binding.tvSeasonStats.visibility = View.VISIBLE
                binding.tvSeasonStats.text = record.trim()
            } else {
                binding.tvSeasonStats.visibility = View.GONE
            }
        }

        vmSchedule.adsUrl.observe(viewLifecycleOwner) {
            adapter.adsUrl = it
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the long-lived adapter from holding on to the destroyed
        // RecyclerView.
        binding.listEvents.adapter = null
        super.onDestroyView()
    }

    private fun showContent() {
        binding.listEvents.visibility = VISIBLE
        binding.progress.visibility = GONE
        binding.tvEmpty.visibility = GONE
    }

    /**
     * Unlike showContent, this also hides both edge spinners.
     */
    private fun showEmptyText() {
        binding.listEvents.visibility = GONE
        binding.progress.visibility = GONE
        binding.tvEmpty.visibility = VISIBLE
        binding.progressTop.visibility = GONE
        binding.progressBottom.visibility = GONE
    }

    private fun showLoading() {
        binding.listEvents.visibility = GONE
        binding.progress.visibility = VISIBLE
        binding.tvEmpty.visibility = GONE
        binding.progressTop.visibility = GONE
        binding.progressBottom.visibility = GONE
    }

    /**
     * The empty text's visibility doubles as the record of whether the screen is in the empty
     * state.
     */
    private fun isEmptyTextVisible(): Boolean {
        return binding.tvEmpty.visibility == VISIBLE
    }

    private fun changeTopProgressVisibility(isVisible: Boolean) {
        binding.progressTop.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun changeBottomProgressVisibility(isVisible: Boolean) {
        binding.progressBottom.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun openEvent(item: SingleEventBlock){
        // A null eventId becomes -1 and skips navigation. isAdded guards against clicks that
        // arrive after the fragment has detached.
        val id = item.eventId ?: -1
        if (isAdded && id > -1) {
            findNavController().navigate(
                SportScheduleFragmentDirections.actionSportScheduleFragmentToEventDetailsFragment(
                    item.eventTitle, id
                )
            )
        }
    }

    private fun openAd(uri: Uri) {
        try {
            // The click is logged before the launch, so it is counted even if no activity can open
            // the URI. Any exception that follows is printed and swallowed.
            Analytics.adClick(uri.toString(), context)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        }catch (ex: Exception){ ex.printStackTrace() }

    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, and only when a "title" argument exists.
        arguments?.getString("title")?.let {
            Analytics.screenOpened(it, context, "SportScheduleFragment")
        }
    }
}
