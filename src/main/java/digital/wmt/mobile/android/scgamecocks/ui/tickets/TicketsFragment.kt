/*
 * Shows the tickets screen: a list of menu items supplied by the view model, plus an optional
 * sponsor logo that opens an external link when tapped. A tap on a menu item goes one of three
 * ways. The manage-tickets id starts PresenceSdkHostActivity, and the buy-tickets id navigates to
 * the attractions destination. Any other item that has a link opens the in-app web view. Analytics
 * records a screen event on every resume and an outbound event before each external link.
 */
package digital.wmt.mobile.android.scgamecocks.ui.tickets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentTicketsBinding
import digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.PresenceSdkHostActivity
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Constants
import digital.wmt.mobile.android.scgamecocks.utils.Prefs

class TicketsFragment : Fragment() {

    private val vmTickets: TicketsViewModel by viewModels()

    /**
     * The adapter is built with the fragment, not the view, so it outlives view recreation; every
     * row tap is routed to onMenuItemClick.
     */
    private val adapter = TicketsMenuAdapter {
        onMenuItemClick(it)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTicketsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the tab menu does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTicketsBinding.inflate(inflater, container, false)

        with(binding.listMenu) {
            adapter = this@TicketsFragment.adapter
            layoutManager = LinearLayoutManager(this@TicketsFragment.context)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never write to a binding from an earlier view.
        vmTickets.menuItems.observe(viewLifecycleOwner) { menuItems ->
            adapter.setupData(menuItems)
        }

        // A null URL hides the logo entirely. Otherwise the logo is shown and Glide loads the
        // image into it.
        vmTickets.sponsorLogo.observe(viewLifecycleOwner) { sponsorUrl ->
            if (sponsorUrl == null) {
                binding.ivSponsorLogo.visibility = View.GONE;
            } else {
                binding.ivSponsorLogo.visibility = View.VISIBLE;
                Glide.with(binding.ivSponsorLogo)
                    .load(sponsorUrl)
                    .into(binding.ivSponsorLogo)
            }
        }

        // Sponsor logo click URL is read from preferences once, before the listener is set
        val clickUrl = Prefs.getSponsorLogoClickUrl(context)

        // clickUrl is captured when the view is created, so later preference changes are not seen
        // until the view is rebuilt; when it is null, taps do nothing.
        binding.ivSponsorLogo.setOnClickListener{
            if (clickUrl != null) {
                // Any exception from tracking, parsing or starting the activity, such as no app
                // handling the URI, is printed and otherwise ignored.
                try {
                    // tracking
                    val screenName = "Tickets"
                    Analytics.outboundClick(clickUrl, screenName, context)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(clickUrl)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // onResume runs each time the screen returns to the foreground, so the screen event is
        // logged on every return and not just the first.
        val screenName = "Tickets"
        val screenClass = "TicketsFragment"
        Analytics.screenOpened(screenName, context, screenClass)
    }

    private fun onMenuItemClick(item : MenuItem) {
        // Check if the fragment is attached to the activity
        if (isAdded) {
            // The ids are tested in order. An item that matches neither constant is opened only if
            // its link is non-null.
            if (item.id == Constants.MENU_ITEM_MANAGE_TICKETS) {
                Analytics.screenOpened("Ticket manager", context)
                val intent = Intent(context, PresenceSdkHostActivity::class.java)
                startActivity(intent)
            } else if (item.id == Constants.MENU_ITEM_BUY_TICKETS) {
                // Check if the fragment is again attached to the activity
                if (isAdded) {
                    val action = TicketsFragmentDirections.actionTicketsFragmentToFragmentTmAttractions()
                    findNavController().navigate(action)
                }
            } else {
                val link = item.link
                // Check if the fragment is again attached to the activity
                if (link != null && isAdded) {
                    // Tracking
                    Analytics.outboundClick(link, "Tickets Menu", context)
                    // The item title and link are passed to the web view destination, with null as
                    // the third argument.
                    val action = TicketsFragmentDirections.actionGlobalWebViewFragment(item.title, link, null)
                    findNavController().navigate(action)
                }
            }
        }
    }
}
