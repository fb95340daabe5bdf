/*
 * Shows one paid-section page as a vertical list of blocks, using a view model built for the page
 * key passed in the arguments. The view observes three LiveData streams: loading switches between
 * the spinner, the empty text and the list; blocks fills the adapter and sets the top inset;
 * logout sends the user back to the start screen. Adapter click callbacks turn the tapped item's
 * slug into a navigation action. Each navigation is skipped while the fragment is not added.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusPageBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidPodcast
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.RemoteConfigUtil
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class WmtPaidPageFragment : Fragment() {

    companion object {
        const val TAG = "WmtPaidPageFragment"
    }

    private lateinit var binding: FragmentPlusPageBinding

    /**
     * The factory lambda runs on first access of vmPage, which happens in onCreateView, so
     * requireContext is called while the fragment is attached.
     */
    private val vmPage: PaidPageViewModel by viewModels {
        val page = arguments?.getString("page").orEmpty()
        val app = requireContext().applicationContext as App
        PageVMFactory(page, app)
    }

    /**
     * The adapter is held by the fragment rather than the view, so it survives view recreation.
     * Every callback checks isAdded first because findNavController needs an attached fragment.
     */
    private val adapter = PaidPageAdapter(
        onVideoClick = { item ->
            if (isAdded) {
                val directions = WmtPaidPageFragmentDirections.actionWmtPaidPageFragmentToPlusEpisodeFragment(item.slug)
                findNavController().navigate(directions)
            }
        },
        onWatchClick = { item ->
            if (isAdded) {
                val directions = WmtPaidPageFragmentDirections.actionWmtPaidPageFragmentToPlusPlayerFragment(item.slug)
                findNavController().navigate(directions)
            }
        },
        onItemClick = { item ->
            if (isAdded) {
                // Routes on the item's runtime type. Items of any other type do nothing when
                // clicked.
                if (item is WMTPaidVideo) {
                    val directions = WmtPaidPageFragmentDirections.actionWmtPaidPageFragmentToPlusEpisodeFragment(item.slug)
                    findNavController().navigate(directions)
                } else if (item is WmtPaidArticle) {
                    // The URL is the remote-config base plus "/articles/" plus the slug, so slug
                    // "abc" gives "<base>/articles/abc".
                    val url =  RemoteConfigUtil.getArticlesBaseUrl() + "/articles/" + item.slug
                    val directions = WmtPaidPageFragmentDirections.actionGlobalWMTPaidWebPageFragment(url)
                    findNavController().navigate(directions)
                } else if (item is WMTPaidPodcast) {
                    val directions = WmtPaidPageFragmentDirections.actionWmtPaidPageFragmentToPodcastFragment(item.slug, item.title)
                    findNavController().navigate(directions)
                }
            }

        },
        onStreamClick = { item ->
            if (isAdded) {
                val directions = WmtPaidPageFragmentDirections.actionWmtPaidPageFragmentToStreamFragment(item.slug)
                findNavController().navigate(directions)
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlusPageBinding.inflate(inflater, container, false)

        binding.listHome.adapter = adapter
        binding.listHome.layoutManager = LinearLayoutManager(context)
        binding.listHome.addItemDecoration(VerticalSpacing(12))

        // While loading is true, the spinner shows even if old items are still in the adapter.
        vmPage.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoading()
            } else {
                // Reads the adapter's current items; if blocks arrive later, the blocks observer
                // updates the empty text again.
                if(adapter.itemCount == 0)
                    showEmptyText()
                else
                    showContent()
            }
        }

        vmPage.blocks.observe(viewLifecycleOwner) { data ->
            adapter.setupData(data)
            // Visibility changes here only when loading is explicitly false. A null value (loading
            // not yet emitted) or true leaves the spinner as it is.
            if (vmPage.loading.value == false) {
                if (adapter.itemCount == 0) showEmptyText() else showContent()
            }
            // An empty block list leaves the current padding unchanged.
            data.getOrNull(0)?.let { first -> updateContentTopPadding(first) }
        }

        // Any non-null value triggers navigation, and null values are ignored.
        vmPage.logout.observe(viewLifecycleOwner) { e ->
            if(isAdded && e != null) {
                val directions = WmtPaidPageFragmentDirections.actionGlobalWMTPaidStartFragment()
                findNavController().navigate(directions)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        arguments?.let {
            // The screen event is sent on every resume, and only when a title argument is present.
            val title = it.getString("title", null)
            if(title != null) {
                Analytics.screenPlusOpened(title, context, TAG)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view. Detaching it here drops the old RecyclerView's hold on it
        // before onCreateView attaches it to a new list.
        binding.listHome.adapter = null
        super.onDestroyView()
    }

    // A featured first block starts at the very top; other pages keep a 56dp top inset.
    private fun updateContentTopPadding(firstBlock: WmtPaidPageBlock) {
        if (firstBlock.type == "apps-featured") {
            // Only the top padding changes. The bottom padding is kept, and left and right are set
            // to zero.
            binding.listHome.setPadding(0, 0, 0, binding.listHome.paddingBottom)
        } else {
            val tbHeight = Utils.dpToPx(56)
            binding.listHome.setPadding(0, tbHeight, 0, binding.listHome.paddingBottom)
        }
    }

    /**
     * The list itself is never hidden. These three helpers only switch the spinner and the empty
     * text.
     */
    private fun showContent() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmptyText() {
        binding.progress.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }
}
