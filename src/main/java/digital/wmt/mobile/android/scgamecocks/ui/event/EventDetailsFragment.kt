/*
 * Shows one event's details in a two-tab pager (Info and Twitter), backed by an EventViewModel
 * built from the "eventId" argument. onCreateView connects the pager to the tabs, then observes
 * the view model's sport, loading status, event and Twitter feed, passing each into
 * EventTabsAdapter as it arrives. The adapter calls back into the fragment through five lambdas to
 * open an in-app web view, load more tweets, save the Twitter list position, open a URL in another
 * app, or share a URL. Observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventLink
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentEventBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.Status

class EventDetailsFragment : Fragment() {

    /**
     * The factory runs lazily on first access, which happens in onCreateView, so arguments and
     * context are ready by then; missing arguments or a missing key both give an id of -1.
     */
    private val vmEvent: EventViewModel by viewModels {
        val eventId = arguments?.getLong("eventId", -1L) ?: -1L
        EventVMFactory(eventId, requireContext().applicationContext as App)
    }

    private lateinit var binding: FragmentEventBinding
    /**
     * Built with the fragment, before any view exists. The lambdas are positional, so their order
     * must match the EventTabsAdapter constructor.
     */
    private val pagerAdapter = EventTabsAdapter(
        { openWebView(it) },                                    //  Event link click
        { refreshTwitter() },                                   //  Load more tweets
        { snapTwitterTabToPosition(it) },                       //  Twitter feed - list position
        { openLink(it) },                                       //  Browser
        { shareLink(it) }                                       //  Share links
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentEventBinding.inflate(inflater, container, false)
        binding.viewpager.adapter = pagerAdapter
        // Position 0 is titled Info and 1 Twitter; any other position gets an empty title.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = when (position) {
                0 -> "Info"
                1 -> "Twitter"
                else -> ""
            }
        }.attach()

        //  -------------------------------------------------------------------------------------
        //  Observe the loaded sport:
        vmEvent.sport.observe(viewLifecycleOwner, Observer { sport ->

            //  Splash image in tab header
            Glide.with(binding.ivSportSplash)
                    .load(sport?.splash_image_url)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                    .placeholder(R.drawable.img_placeholder)
                    .fallback(R.drawable.img_placeholder)
                    .into(binding.ivSportSplash)

            //  Tabs:
            pagerAdapter.setupSport(sport)
        })

        //  -------------------------------------------------------------------------------------
        //  Loading status
        vmEvent.loadingStatus.observe(viewLifecycleOwner, Observer { status ->
            binding.progressBar.visibility = if(status == Status.LOADING) View.VISIBLE else View.GONE
        })

        //  -------------------------------------------------------------------------------------
        //  Update tab to show the details of the event
        vmEvent.event.observe(viewLifecycleOwner, Observer { event ->
            event?.let {
                //  Log to analytics once:
                if(!vmEvent.analyticsSent) {
                    // The flag lives in the view model, so a recreated view (for example after
                    // rotation) does not log the same event again. It is set before logging, so
                    // the event is logged at most once.
                    vmEvent.analyticsSent = true
                    Analytics.selectEvent(event, context)
                }
                pagerAdapter.setupEventDetails(event)
            }
        })

        //  -------------------------------------------------------------------------------------
        //  Update tab to show the twitter feed (if any).
        vmEvent.twitterFeed.observe(viewLifecycleOwner, Observer { feed ->
            pagerAdapter.setupTwitterFeed(feed)
        })

        return binding.root
    }

    //  -------------------------------------------------------------------------------------------------
    //  Event link click:

    private fun openWebView(item: EventLink) {
        // The adapter may call back after the fragment is detached, when requireContext and
        // findNavController would throw; in that case, or when the link is null, the click does
        // nothing.
        if(isAdded) {
            item.link?.let { link ->
                val url = FormatUtils.fixLinkIfNeeded(link, requireContext())
                findNavController().navigate(EventDetailsFragmentDirections.actionGlobalWebViewFragment(item.title, url, null))
            }
        }
    }

    //  -------------------------------------------------------------------------------------------------
    //  Load more Twitter tweets:

    private fun refreshTwitter(){
        // Only forwards the request; the new tweets reach the adapter through the twitterFeed
        // observer above.
        vmEvent.loadMoreTwitterFeed()
    }

    //  -------------------------------------------------------------------------------------------------
    //  Remember the Twitter list position:

    private fun snapTwitterTabToPosition(position: Int){
        // The position is stored in the view model rather than the fragment, so it outlives this
        // view.
        vmEvent.setTwitterListPosition(position)
    }

    //  -------------------------------------------------------------------------------------------------
    //  Link to website:

    private fun openLink(url: String){
        // If no installed app can handle the URL, startActivity throws; the exception is printed
        // and the tap does nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }catch (e: Exception){ e.printStackTrace() }
    }

    private fun shareLink(url: String){
        try {
            // The URL is sent as plain text under EXTRA_TEXT, and the chooser asks the user to
            // pick the target app each time.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/*"
            intent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(intent, "Share"))
        }catch (e: Exception){ e.printStackTrace() }
    }
}
