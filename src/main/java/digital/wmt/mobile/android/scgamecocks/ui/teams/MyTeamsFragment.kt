/*
 * Lists sports with switches from the view model, and on Done hands the adapter's current rows to
 * the view model to be saved. The adapter is created once with the fragment and attached to each
 * new list view, and it is the only source of what gets saved. Whether Done leads forward or back
 * is settled in onCreate from the is_onboarding argument and does not change afterwards.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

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
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentMyTeamsBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics

/**
 * Favourite sports picker. Done saves the switches (local info, push topics, push tags), then goes
 * on to home during onboarding or back to the previous screen otherwise.
 */
class MyTeamsFragment : Fragment() {

    private lateinit var binding: FragmentMyTeamsBinding
    private val vmTeams by viewModels<MyTeamsViewModel>()
    private val adapter = TeamsAdapter()
    private var isOnboarding = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing Bundle and a missing key both give true, so a caller must pass false
        // explicitly to get the back-navigation path.
        isOnboarding = arguments?.getBoolean("is_onboarding", true) ?: true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyTeamsBinding.inflate(inflater, container, false)
        binding.listTeams.adapter = adapter
        binding.listTeams.layoutManager = LinearLayoutManager(context)

        // Each emission replaces the adapter's rows through setupData.
        vmTeams.sports.observe(viewLifecycleOwner) { adapter.setupData(it) }
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the old RecyclerView from the fragment-owned adapter, as the sports screen
        // does.
        binding.listTeams.adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_teams_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // The callback runs only after the save, by which time the fragment may have been
                // detached, hence the isAdded check before any navigation.
                vmTeams.updateSports(adapter.getItems()) {
                    if (isAdded) {
                        if (isOnboarding) {
                            findNavController().navigate(MyTeamsFragmentDirections.actionMyTeamsFragmentToNavigation())
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                }
                // The item counts as handled as soon as the save starts, before the callback runs.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.screenOpened("My Teams", context, "MyTeamsFragment")
    }
}
