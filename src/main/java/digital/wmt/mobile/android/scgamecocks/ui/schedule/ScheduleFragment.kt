/*
 * Shows a paged list of scheduled events that can be filtered by sport, with a sponsor logo and ad
 * rows. The fragment observes ScheduleViewModel LiveData for events with a paging status, sports,
 * the ad URL and the sponsor logo, and turns each value into view state. When the list reaches
 * either edge, it asks the view model for the next page in that direction, using page numbers the
 * adapter reports. Spinner picks go back to the view model as positions. Event clicks navigate to
 * details, while ad and logo clicks open a view intent. The helpers use binding, so they must run
 * only while the view exists.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleEventBlock
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentScheduleBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.PAGING_STATUS
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.WorkaroundLLM

class ScheduleFragment : Fragment() {

    private lateinit var binding: FragmentScheduleBinding
    private val vmSchedule by viewModels<ScheduleViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view. The first callback handles
     * event rows and the second handles ad rows.
     */
    private val adapter =
        ScheduleAdapter({ openEvent(it) }, { openAd(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the tab menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleBinding.inflate(inflater, container, false)

        binding.listEvents.adapter = adapter
        binding.listEvents.layoutManager = WorkaroundLLM(this.context)
        binding.listEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false at the bottom edge, and also when the list is
                // too short to scroll.
                if (!binding.listEvents.canScrollVertically(1)) {
                    val lastBottomLoadPageId = adapter.lastBottomPage
                    // A page id of 0 or less means no bottom page is recorded, so no request is
                    // made. For example, lastBottomPage 3 requests page 4.
                    if (lastBottomLoadPageId > 0) {
                        vmSchedule.loadMoreOnBottom(lastBottomLoadPageId + 1)
                    }
                }
                if (!binding.listEvents.canScrollVertically(-1)) {
                    val lastTopPageId = adapter.lastTopPage
                    if (lastTopPageId > 0) {
                        // Top paging also adds one, so top page ids count upward as well. For
                        // example, lastTopPage 2 requests page 3.
                        vmSchedule.loadMoreOnTop(lastTopPageId + 1)
                    }
                }
            }
        })

        // Each emission is a pair destructured into status and list. Every success status hands
        // the emitted list straight to setupItems.
        vmSchedule.events.observe(viewLifecycleOwner) { (pagingStatus, listOfEvents) ->
            when (pagingStatus) {
                PAGING_STATUS.LOAD_INIT_PROGRESS -> {
                    showLoading()
                }
                PAGING_STATUS.LOAD_INIT_SUCCESS -> {
                    adapter.setupItems(listOfEvents)
                    if (listOfEvents.isEmpty()) {
                        showEmptyText()
                    } else {
                        showContent()
                    }
                }
                PAGING_STATUS.LOAD_END_PROGRESS -> {
                    changeBottomProgressVisibility(true)
                }
                PAGING_STATUS.LOAD_END_SUCCESS -> {
                    adapter.setupItems(listOfEvents)
                    changeBottomProgressVisibility(false)
                    // This only leaves the empty state when a later page brings items after an
                    // empty initial load. If the empty text is not showing, visibility is left as
                    // it is.
                    if (isEmptyTextVisible() && listOfEvents.isNotEmpty()) {
                        showContent()
                    }
                }
                PAGING_STATUS.LOAD_BEGIN_PROGRESS -> {
                    changeTopProgressVisibility(true)
                }
                PAGING_STATUS.LOAD_BEGIN_SUCCESS -> {
                    adapter.setupItems(listOfEvents)
                    changeTopProgressVisibility(false)
                    if (isEmptyTextVisible() && listOfEvents.isNotEmpty()) {
                        showContent()
                    }
                }
                else -> {}
            }
        }

        vmSchedule.sports.observe(viewLifecycleOwner) { listOfSports ->
            val data: MutableList<String> = ArrayList<String>()
            data.add("All Sports")
            data.add("Favorite Sports")
            data.addAll(listOfSports.map { (it.name ?: "") })

            context?.let {
                // This local adapter shadows the events adapter field inside this block.
                val adapter = ArrayAdapter(
                    it, // Provide the context of the activity or application.
                    R.layout.item_spinner, // Provide the layout resource for the item.
                    R.id.tv_spinner_item, // Provide the resource ID of the TextView in the layout.
                    // Provide the data source.
                    data.toTypedArray()
                )

                binding.spinnerSports.adapter = adapter

                val selectedSportPos = vmSchedule.getSelectedSportPos()

                // A negative position means there is nothing to restore, and the spinner keeps its
                // default first entry.
                if (selectedSportPos > -1) {
                    // Setting the selection can fire onItemSelected, which reports the position
                    // back through selectSportAtPosition.
                    binding.spinnerSports.setSelection(selectedSportPos)
                }
            }
        }

        vmSchedule.adsUrl.observe(viewLifecycleOwner) {
            adapter.adsUrl = it
        }

        vmSchedule.sponsorLogo.observe(viewLifecycleOwner) {
            // A null logo hides the image. Otherwise Glide loads the value into the same view.
            if (it == null) {
                binding.ivSponsorLogo.visibility = View.GONE
            } else {
                binding.ivSponsorLogo.visibility = View.VISIBLE
                Glide.with(binding.ivSponsorLogo).load(it)
                    .into(binding.ivSponsorLogo)
            }
        }

        // The URL is read once, when the view is created. Later changes in Prefs are not seen
        // until the view is rebuilt, and a null URL makes clicks do nothing.
        val sponsorLogoClickUrl = Prefs.getSponsorLogoClickUrl(context)
        binding.ivSponsorLogo.setOnClickListener {
            if (sponsorLogoClickUrl != null) {
                // The catch covers a failure such as no app able to handle the URI. The error is
                // only printed, and the analytics event was already sent.
                try {
                    Analytics.outboundClick(sponsorLogoClickUrl, "Schedule", context)
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(sponsorLogoClickUrl)
                    })
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        binding.spinnerSports.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                vmSchedule.selectSportAtPosition(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here so that it does not keep
        // referencing the destroyed RecyclerView.
        binding.listEvents.adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
    }

    private fun showContent() {
        binding.listEvents.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmptyText() {
        binding.listEvents.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE

        binding.progressTop.visibility = View.GONE
        binding.progressBottom.visibility = View.GONE
    }

    private fun showLoading() {
        binding.listEvents.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE

        binding.progressTop.visibility = View.GONE
        binding.progressBottom.visibility = View.GONE
    }

    private fun isEmptyTextVisible(): Boolean {
        // The empty state is read from view visibility, not from any separate flag, so it must
        // match what showEmptyText and showContent set.
        return binding.tvEmpty.visibility == View.VISIBLE
    }

    private fun changeTopProgressVisibility(isVisible: Boolean) {
        binding.progressTop.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun changeBottomProgressVisibility(isVisible: Boolean) {
        binding.progressBottom.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun openEvent(item: SingleEventBlock) {
        // A missing id becomes -1 and fails the check. isAdded stops navigation when the fragment
        // is no longer attached.
        val eventId = item.eventId ?: -1L
        if (isAdded && eventId > -1) {
            val action = ScheduleFragmentDirections.actionScheduleFragmentToEventDetailsFragment(
                item.eventTitle, eventId
            )
            findNavController().navigate(action)
        }
    }

    private fun openAd(uri: Uri) {
        try {
            // The click is logged before the intent starts, so it counts even when startActivity
            // throws.
            Analytics.adClick(uri.toString(), context)
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = uri })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the details screen or a browser.
        Analytics.screenOpened("Schedule", context, "ScheduleFragment")
    }
}
