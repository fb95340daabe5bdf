/*
 * Shows a paged list of paid videos on the new-releases screen. It ties a RecyclerView adapter to
 * the view model's videos LiveData and asks the view model for more once the list is scrolled to
 * its bottom. Each emission picks one of four indicator states (first load, loading more, empty,
 * content) before any data goes to the adapter. Toolbar items and tapped videos navigate through
 * NewReleasesFragmentDirections, each only while the fragment is added.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.newreleases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPaidNewReleasesBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class NewReleasesFragment : Fragment() {

    private lateinit var binding: FragmentPaidNewReleasesBinding

    private val vmNewReleases by viewModels<NewReleasesViewModel>()

    /**
     * Created with the fragment, not the view, so the same adapter is reused across view
     * recreations; a tapped video is handed to openEpisode.
     */
    private val adapter = NewReleasesAdapter {
        openEpisode(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the plus_tab_menu items would
        // not appear or reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.plus_tab_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item id skips both branches and goes only to the default handling below.
        if (item.itemId == R.id.action_plus_search) {
            openSearch()
        } else if (item.itemId == R.id.action_plus_profile) {
            openProfile()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun openProfile() {
        // Navigation is skipped once the fragment is no longer attached, since findNavController
        // needs a fragment that is still in the hierarchy.
        if (isAdded) {
            val directions = NewReleasesFragmentDirections.actionGlobalPaidProfileFragment()
            findNavController().navigate(directions)
        }
    }

    private fun openSearch() {
        if (isAdded) {
            val directions = NewReleasesFragmentDirections.actionGlobalWMTPaidSearchFragment()
            findNavController().navigate(directions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPaidNewReleasesBinding.inflate(inflater, container, false)

        binding.listVideos.adapter = adapter
        binding.listVideos.layoutManager = LinearLayoutManager(context)
        binding.listVideos.addItemDecoration(VerticalSpacing(30))

        // Bound to viewLifecycleOwner so the observer ends with the view and is registered again
        // for each new view.
        vmNewReleases.videos.observe(viewLifecycleOwner) {
            // A null list counts as 0, so any emission that is not LOADING and carries null or
            // empty data shows the empty text.
            val new = (it.mData?.size ?: 0)
            when {
                it.mStatus == Status.LOADING -> {
                    // itemCount still reflects the previous emission because setupData runs after
                    // this when; with 20 rows shown, a LOADING emission shows only the lower
                    // spinner.
                    if(adapter.itemCount > 0) {
                        showLoadingMore()
                    } else {
                        showLoading()
                    }
                }
                new == 0 -> showEmpty() // No data found
                else -> showContent()
            }

            // Runs for every status, so data carried by a LOADING emission is also applied.
            it.mData?.let { data ->
                adapter.setupData(data)
            }
        }

        binding.listVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false once the list cannot move further down; the
                // isLoading check keeps repeated scroll-state changes at the bottom from starting
                // a second request.
                if (!recyclerView.canScrollVertically(1) && !vmNewReleases.isLoading) {
                    vmNewReleases.loadMoreVideos()
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here keeps the adapter from holding on to
        // the destroyed RecyclerView.
        binding.listVideos.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen records another open.
        Analytics.screenPlusOpened("New Releases", context, "NewReleasesFragment")

    }

    private fun showLoadingMore() {
        binding.progress.visibility = View.GONE
        binding.progressMore.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.progressMore.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.progress.visibility = View.GONE
        binding.progressMore.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    /**
     * Hides all three indicators, leaving only the list visible.
     */
    private fun showContent() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
        binding.progressMore.visibility = View.GONE
    }

    private fun openEpisode(item: WMTPaidVideo) {
        if (isAdded) {
            val directions =
                NewReleasesFragmentDirections.actionNewReleasesFragmentToPlusEpisodeFragment(item.slug)
            findNavController().navigate(directions)
        }
    }
}
