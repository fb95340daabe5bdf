/*
 * Runs a search screen that sends typed queries to the view model and shows the returned videos in
 * a list. Each emission of the observed results picks one of three states, spinner, "No results"
 * or list, and hands the data to the adapter. Reaching the bottom of the list asks the view model
 * for more, and the small progressMore bar then shows while the current rows stay in view. Tapping
 * a row goes to the episode screen with that video's slug.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.search

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusSearchBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class WMTPaidSearchFragment : Fragment() {
    private lateinit var binding: FragmentPlusSearchBinding

    private val vmSearch: SearchViewModel by viewModels()

    /**
     * The adapter lives as long as the fragment, not the view, so it outlives each inflated
     * layout; its click lambda routes to openItem.
     */
    private val adapter = SearchAdapter { openItem(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlusSearchBinding.inflate(inflater, container, false)

        binding.listSearch.adapter = adapter
        binding.listSearch.layoutManager = LinearLayoutManager(context)
        binding.listSearch.addItemDecoration(VerticalSpacing(8))

        // The empty state is shown before any result arrives, so the first screen reads "No
        // results".
        showEmpty()
        vmSearch.results.observe(viewLifecycleOwner) {
            val status = it.mStatus
            val data = it.mData ?: emptyList()

            if (status == Status.LOADING) {
                // Loading further pages keeps the current list visible
                if (adapter.itemCount > 0) {
                    binding.progressMore.visibility = VISIBLE
                    binding.progress.visibility = GONE
                } else {
                    showProgress()
                }
            } else if (data.isEmpty()) {
                showEmpty()
            } else {
                showContent()
            }

            // The adapter is updated on every emission, with a null mData passed on as an empty
            // list.
            adapter.setupData(data)
        }

        // Returning true consumes only the search key; other IME actions fall through to default
        // handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(context, binding.etSearch)
                startSearch()
                true
            } else {
                false
            }
        }

        binding.listSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The value false means the list cannot scroll further down, so the bottom is
                // reached. This check runs on every scroll state change, so one trip to the bottom
                // can call loadMore more than once, such as on dragging and then settling.
                if (!recyclerView.canScrollVertically(1)) {
                    vmSearch.loadMore()
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter field outlives this view, so it is detached here to drop the RecyclerView's
        // link to it.
        binding.listSearch.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        Analytics.screenPlusOpened("Search", context, "WMTPaidSearchFragment")
    }

    private fun startSearch() {
        val query = binding.etSearch.text.toString().trim()

        // Input that is empty or only whitespace is ignored, and the shown results stay as they
        // are.
        if (query == "") return

        vmSearch.searchFor(query)
    }

    private fun showEmpty() {
        binding.listSearch.visibility = GONE
        binding.progress.visibility = GONE
        binding.progressMore.visibility = GONE
        binding.tvEmpty.visibility = VISIBLE
        binding.tvEmpty.text = "No results"
    }

    private fun showProgress() {
        binding.progressMore.visibility = GONE
        binding.progress.visibility = VISIBLE
        binding.tvEmpty.visibility = GONE
    }

    private fun showContent() {
        binding.listSearch.visibility = VISIBLE
        binding.progress.visibility = GONE
        binding.tvEmpty.visibility = GONE
        binding.progressMore.visibility = GONE
    }

    private fun openItem(item: WMTPaidVideo) {
        // Clicks that arrive once the fragment is no longer added are dropped before any
        // navigation.
        if (!isAdded) return

        val action = WMTPaidSearchFragmentDirections
            .actionWMTPaidSearchFragmentToPlusEpisodeFragment(item.slug)
        findNavController().navigate(action)
    }
}
