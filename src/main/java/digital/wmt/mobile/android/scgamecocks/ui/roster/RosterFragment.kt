/*
 * Shows a sport's coaches, roster and staff in one RecyclerView, using a view model built from the
 * "sportId" argument. onCreateView sets up the list and observes four LiveData streams. Three of
 * them fill the adapter's sections. The loading-status stream triggers onContentRendered, which
 * chooses between the spinner, the empty text and the list from the adapter's item count and
 * vmRoster.smthLoading. Tapping a person with a non-blank permalink opens a web view.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.data.model.RosterPerson
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentRosterBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class RosterFragment : Fragment() {

    private lateinit var binding: FragmentRosterBinding

    private val vmRoster: RosterViewModel by viewModels {
        // -1 is used only when there are no arguments at all; if arguments exist without
        // "sportId", Bundle.getLong returns 0.
        val sportId = arguments?.getLong("sportId") ?: -1L
        val app = requireContext().applicationContext as App
        RosterVMFactory(sportId = sportId, application = app)
    }

    /**
     * The adapter belongs to the fragment rather than the view, so it keeps its data when the view
     * is recreated.
     */
    private val adapter = RosterBlocksAdapter(::onRosterItemClick)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRosterBinding.inflate(inflater, container, false)
        binding.listRoster.layoutManager = LinearLayoutManager(context)
        binding.listRoster.adapter = adapter
        binding.listRoster.addItemDecoration(VerticalSpacing(8))
        vmRoster.coaches.observe(viewLifecycleOwner) { coaches ->
            adapter.setupCoaches(coaches)
        }
        vmRoster.roster.observe(viewLifecycleOwner) { roster ->
            adapter.setupRoster(roster)
        }
        vmRoster.staff.observe(viewLifecycleOwner) { staff ->
            adapter.setupStaff(staff)
        }
        // The emitted value is ignored; visibility is recomputed from the adapter's current count
        // and smthLoading on each emission.
        vmRoster.loadingStatus.observe(viewLifecycleOwner) {
            onContentRendered()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, and only when a "title" argument exists.
        arguments?.getString("title")?.let { Analytics.screenOpened(it, context, "RosterFragment") }
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the destroyed list from referencing the fragment-scoped
        // adapter.
        binding.listRoster.adapter = null
        super.onDestroyView()
    }

    /**
     * For example, still loading with 12 items shows the list and the bottom spinner. Still
     * loading with 0 items shows only the center spinner. Done with 0 items hides both spinners
     * and shows the empty text.
     */
    private fun onContentRendered() {
        val itemsCount = adapter.itemCount
        val smthLoading = vmRoster.smthLoading
        if (smthLoading) {
            if (itemsCount > 0) {
                showContent()
                binding.progressLoadingBottom.visibility = View.VISIBLE
            } else {
                showLoading()
            }
        } else { // nothing loading now
            binding.progressLoadingCenter.visibility = View.GONE
            binding.progressLoadingBottom.visibility = View.GONE
            if (itemsCount > 0) {
                showContent()
            } else {
                showEmpty()
            }
        }
    }

    private fun showLoading() {
        binding.progressLoadingCenter.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.progressLoadingCenter.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.progressLoadingCenter.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun onRosterItemClick(item: RosterPerson) {
        // A null or whitespace-only permalink becomes empty, so nothing happens. isAdded blocks
        // navigation after the fragment detaches.
        val link = item.permalink?.trim() ?: ""
        if (isAdded && link.isNotEmpty()) {
            val args = RosterFragmentDirections.actionGlobalWebViewFragment(
                    item.fullName, link, item.photo
            )
            findNavController().navigate(args)
        }
    }
}
