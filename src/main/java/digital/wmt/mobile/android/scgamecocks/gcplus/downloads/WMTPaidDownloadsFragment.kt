/*
 * Shows the user's downloaded items as a vertical list, with an empty-state message when there are
 * none, a confirmation dialog before deleting one, and a tap that opens that item's episode screen
 * by its slug. The view model's downloads LiveData drives the list: each emission replaces the
 * adapter's items and shows or hides the empty message. The toolbar menu opens search or profile
 * through global navigation actions. Each navigation call is guarded by isAdded, so a callback
 * that arrives after the fragment is detached does nothing.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentDownloadsBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WMTPaidDownload
import digital.wmt.mobile.android.scgamecocks.utils.Analytics

class WMTPaidDownloadsFragment : Fragment() {

    /**
     * Scoped to this fragment rather than to its view, so the downloads data outlives view
     * re-creation.
     */
    private val vmDownloads: WMTPaidDownloadViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentDownloadsBinding
    /**
     * Created with the fragment, not the view, so the same adapter is reattached on each new view.
     * The first lambda handles a delete request and the second a row tap.
     */
    private val adapter: WMTPaidDownloadsAdapter = WMTPaidDownloadsAdapter(
        { removeDownload(it) },
        { onItemClick(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu callbacks below are only invoked after this opt-in.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.plus_tab_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_plus_search) {
            openSearch()
        } else if (item.itemId == R.id.action_plus_profile) {
            openProfile()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openProfile() {
        if (isAdded) {
            val action =
                WMTPaidDownloadsFragmentDirections.actionGlobalPaidProfileFragment()
            findNavController().navigate(action)
        }
    }

    private fun openSearch() {
        if (isAdded) {
            val action =
                WMTPaidDownloadsFragmentDirections.actionGlobalWMTPaidSearchFragment()
            findNavController().navigate(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        binding.listDownloads.adapter = adapter
        binding.listDownloads.layoutManager = LinearLayoutManager(context)
        // Hidden until the first emission shows whether the list is empty.
        binding.tvEmpty.visibility = View.GONE

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view does not stack duplicate observers.
        vmDownloads.downloads.observe(viewLifecycleOwner, Observer {
            adapter.setupItems(it)
            if (it.isEmpty()) {
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.tvEmpty.visibility = View.GONE
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the longer-lived adapter lets the old RecyclerView and its views be released.
        binding.listDownloads.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Analytics.screenPlusOpened(
            "Downloads",
            context,
            "WMTPaidDownloadsFragment"
        )
    }

    private fun removeDownload(item: WMTPaidDownload) {
        // Context is null once the fragment is detached; in that case no dialog is shown.
        context?.let { context ->
            val alert = MaterialAlertDialogBuilder(context, R.style.Plus_Material_Dialog)
                .setTitle("Delete download")
                .setMessage("Are you sure you want to delete this file?")
                .setPositiveButton("OK") { _, _ ->
                    vmDownloads.removeDownload(item)
                }
                .setNegativeButton("Cancel") { _, _ ->
                }.create()
            alert.show()
        }
    }

    private fun onItemClick(item: WMTPaidDownload) {
        if (isAdded) {

            // The slug is the only value passed to the episode screen.
            val action =
                WMTPaidDownloadsFragmentDirections.actionWMTPaidDownloadsFragmentToPlusEpisodeFragment(
                    item.slug
                )
            findNavController().navigate(action)
        }
    }
}
