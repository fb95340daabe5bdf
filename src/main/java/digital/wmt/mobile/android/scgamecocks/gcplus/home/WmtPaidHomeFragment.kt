/*
 * Shows the paid home page as a vertical list of blocks from a PaidPageViewModel and turns taps in
 * that list, or in the options menu, into navigation actions. The view model's loading, blocks and
 * logout LiveData are observed in onCreateView against the view lifecycle. The loading and blocks
 * observers each choose between spinner, empty text and content, so whichever emits last sets the
 * state. A non-null logout value sends the user to the start screen. Every navigation first checks
 * isAdded, so callbacks arriving while the fragment is detached do nothing.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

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
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentHomePlusBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidPodcast
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.RemoteConfigUtil
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class WmtPaidHomeFragment : Fragment() {
    companion object {
        const val TAG = "WmtPaidHomeFragment"
    }
    private lateinit var binding: FragmentHomePlusBinding

    // VM
    private val vmPage: PaidPageViewModel by viewModels {
        // The lazy factory block runs on first access of vmPage, which happens in onCreateView
        // once a context exists; the view model is keyed to the "home" page.
        PageVMFactory("home", requireContext().applicationContext as App)
    }

    /**
     * The adapter belongs to the fragment rather than the view, so it outlives view recreation;
     * the four lambdas are passed by position and must match the order of PaidPageAdapter's
     * constructor parameters.
     */
    private val adapter = PaidPageAdapter(
        { openEpisode(it) },
        { openPlayer(it) },
        { openItem(it) },
        { openStream(it) }
    )

    private fun openEpisode(it: WMTPaidVideo) {
        // The isAdded guard skips navigation when a tap callback fires after the fragment has been
        // detached from its activity.
        if(isAdded) {
            val action = WmtPaidHomeFragmentDirections.actionWmtPaidHomeFragmentToPlusEpisodeFragment(it.slug)
            findNavController().navigate(action)
        }
    }

    private fun openPlayer(it: WMTPaidVideo) {
        if(isAdded) {
            val action = WmtPaidHomeFragmentDirections.actionWmtPaidHomeFragmentToPlusPlayerFragment(it.slug)
            findNavController().navigate(action)
        }
    }

    private fun openItem(it: WmtPaidItem) {
        if(isAdded) {
            // Only videos, articles and podcasts are handled; any other WmtPaidItem subtype falls
            // through without navigating.
            when (it) {
                is WMTPaidVideo -> {
                    val action =
                        WmtPaidHomeFragmentDirections.actionWmtPaidHomeFragmentToPlusEpisodeFragment(it.slug)
                    findNavController().navigate(action)
                    return
                }

                is WmtPaidArticle -> {
                    var url = RemoteConfigUtil.getArticlesBaseUrl()
                    // With base URL B and slug "abc" this yields B/articles/abc, which opens in
                    // the shared web page destination.
                    url += "/articles/" + it.slug
                    val action =
                        WmtPaidHomeFragmentDirections.actionGlobalWMTPaidWebPageFragment(url)
                    findNavController().navigate(action)
                    return
                }

                is WMTPaidPodcast -> {
                    // The podcast screen receives both slug and title, so the title can be shown
                    // without another lookup.
                    val action =
                        WmtPaidHomeFragmentDirections.actionWmtPaidHomeFragmentToPodcastFragment(
                            it.slug,
                            it.title
                        )
                    findNavController().navigate(action)
                    return
                }
            }
        }
    }

    private fun openStream(it: WMTPaidStream) {
        if(isAdded) {
            val action =
                WmtPaidHomeFragmentDirections.actionWmtPaidHomeFragmentToStreamFragment(it.slug)
            findNavController().navigate(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Add menu items without overriding methods in the Activity
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Items are inflated into the menu passed in, adding the search and profile actions
        // alongside any the host already has.
        inflater.inflate(R.menu.plus_tab_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_plus_search){
            openSearch()
        }else if(item.itemId == R.id.action_plus_profile){
            openProfile()
        }
        // Both matched items still return the superclass result, which for Fragment is false by
        // default, so the selection is not reported as consumed.
        return super.onOptionsItemSelected(item)
    }

    private fun openProfile() {
        if(isAdded) {
            val action =
                WmtPaidHomeFragmentDirections.actionGlobalPaidProfileFragment()
            findNavController().navigate(action)
        }
    }

    private fun openSearch() {
        if(isAdded) {
            val action = WmtPaidHomeFragmentDirections.actionGlobalWMTPaidSearchFragment()
            findNavController().navigate(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is reassigned on each view creation; touching it before onCreateView throws
        // because it is lateinit.
        binding = FragmentHomePlusBinding.inflate(inflater, container, false)
        binding.listHome.adapter = adapter
        binding.listHome.layoutManager = LinearLayoutManager(context)
        // The decoration is added to the freshly inflated RecyclerView, so recreated views do not
        // stack spacings.
        binding.listHome.addItemDecoration(VerticalSpacing(12))


        vmPage.loading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                // Reads the adapter's current items; if blocks arrive later, the blocks observer
                // updates the empty text again.
                if (adapter.itemCount == 0) {
                    showEmptyText()
                } else {
                    showContent()
                }
            }
        }

        vmPage.blocks.observe(viewLifecycleOwner) {
            adapter.setupData(it)
            // Only an explicit false updates the indicators; a null loading value leaves them
            // unchanged until the loading observer fires.
            if (vmPage.loading.value == false) {
                if (adapter.itemCount == 0) {
                    showEmptyText()
                } else {
                    showContent()
                }
            }
            // Padding depends only on the first block; an empty list keeps whatever padding was
            // set before.
            it.getOrNull(0)?.let { firstBlock ->
                updateContentTopPadding(firstBlock)
            }
        }

        vmPage.logout.observe(viewLifecycleOwner) {
            // Null values are ignored, so only a non-null logout event triggers navigation.
            if (isAdded && it != null) {
                val action =
                    WmtPaidHomeFragmentDirections.actionGlobalWMTPaidStartFragment()
                findNavController().navigate(action)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another open event.
        Analytics.screenPlusOpened("Page Home", context, WmtPaidHomeFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter stops it from keeping a reference to the destroyed
        // RecyclerView.
        binding.listHome.adapter = null
        super.onDestroyView()
    }

    private fun updateContentTopPadding(firstBlock: WmtPaidPageBlock) {
        // A leading "apps-featured" block sits flush at the top; any other first block is pushed
        // down by 56 dp, converted to pixels, while the bottom padding is preserved.
        if (firstBlock.type == "apps-featured") {
            binding.listHome.setPadding(0, 0, 0, binding.listHome.paddingBottom)
        } else {
            binding.listHome.setPadding(
                0,
                Utils.dpToPx(56),
                0,
                binding.listHome.paddingBottom
            )
        }
    }

    private fun showContent() {
        // The list itself is never hidden; content is shown by hiding both the spinner and the
        // empty text.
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
