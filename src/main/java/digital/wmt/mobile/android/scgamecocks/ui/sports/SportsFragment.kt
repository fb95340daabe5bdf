/*
 * Shows the list of sports under a header, with an optional sponsor logo, and opens a sport's page
 * when a row is tapped. The view model's sports and sponsorLogo LiveData feed the adapter and the
 * logo view, and both are observed with the view's lifecycle. A tapped row reaches openSport
 * through the adapter callback, which builds directions from the sport and navigates. The logo's
 * click URL comes from Prefs rather than the view model, and a logo tap logs an outbound click
 * before handing the URL to a viewer.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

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
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentSportsBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Prefs

class SportsFragment : Fragment() {

    /**
     * Reassigned on every onCreateView; because it is lateinit, reading it before the first
     * inflate throws.
     */
    private lateinit var binding: FragmentSportsBinding
    private val vmSports by viewModels<SportsViewModel>()

    /**
     * The adapter belongs to the fragment, not the view, so it keeps its rows across view
     * recreation.
     */
    private val adapter = SportsCompactAdapter(::openSport)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so tab_menu would not be added.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportsBinding.inflate(inflater, container, false)
        binding.tvHeaderTitle.text = getString(R.string.sports)
        binding.listSports.adapter = adapter
        binding.listSports.layoutManager = LinearLayoutManager(context)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        vmSports.sports.observe(viewLifecycleOwner) { adapter.setupData(it) }

        vmSports.sponsorLogo.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so a missing logo takes no space in the layout.
            if (it == null) {
                binding.ivSponsorLogo.visibility = View.GONE
            } else {
                binding.ivSponsorLogo.visibility = View.VISIBLE
                Glide.with(binding.ivSponsorLogo).load(it).into(binding.ivSponsorLogo)
            }
        }
        // The click URL is read once per view creation; a null URL makes the click do nothing.
        val sponsorLogoClickUrl = Prefs.getSponsorLogoClickUrl(context)
        binding.ivSponsorLogo.setOnClickListener {
            if (sponsorLogoClickUrl != null) {
                // Covers a failing analytics call or a startActivity with no app to handle the
                // URL; the error is printed and the tap does nothing more.
                try {
                    Analytics.outboundClick(sponsorLogoClickUrl, "Sports", context)
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sponsorLogoClickUrl)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here stops it from holding on to the
        // destroyed RecyclerView.
        binding.listSports.adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the back stack, not only the first show.
        Analytics.screenOpened("Sports", context, "SportsFragment")
    }

    /**
     * The sport page is found by the sport's code, which is also its custom page slug.
     */
    private fun openSport(sport: Sport) {
        // The adapter callback can fire after the fragment has left its activity, and
        // findNavController would fail then, so the tap is ignored in that case.
        if (isAdded) {
            // A null code is passed as an empty string, because this argument does not accept
            // null.
            val directions = SportsFragmentDirections.actionSportsFragmentToSportPageFragment(
                sport.code ?: "",
                sport.name
            )
            findNavController().navigate(directions)
        }
    }
}
