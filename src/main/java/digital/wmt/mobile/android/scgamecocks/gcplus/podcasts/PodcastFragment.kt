/*
 * Shows one podcast's details and its episodes, using a PodcastViewModel built from the "slug"
 * fragment argument. onCreateView inflates the binding, starts in the loading layout, and then
 * observes two LiveData streams. The podcast stream switches between the content, loading and
 * empty layouts. The episode stream fills the list adapter and wires the play-all button. Both
 * play-all and tapping an episode navigate to the player with the slug and an episode id, using -1
 * when the id is null. Every show helper reads binding, so each one needs onCreateView to have run
 * first.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.podcasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPodcastBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastEpisodeGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastGson
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status

/**
 * Fragment with podcast details
 *
 */
class PodcastFragment : Fragment() {

    private lateinit var binding: FragmentPodcastBinding

    /**
     * A missing "slug" argument gives an empty string, not null. The application context is cast
     * to App, so the factory gets the app instance and the cast throws if the application is
     * another type.
     */
    private val vmPodcast: PodcastViewModel by viewModels {
        PodcastVMFactory(
            slug = this.arguments?.getString("slug", "") ?: "",
            application = requireContext().applicationContext as App)
    }

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val adapter = PodcastEpisodesAdapter {
        openEpisode(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastBinding.inflate(inflater, container, false)

        binding.listEpisodes.adapter = adapter
        binding.listEpisodes.layoutManager = LinearLayoutManager(context)

        showLoading()

        // Data takes priority over status: a value that arrives while the status is LOADING still
        // shows content. The empty state appears only when there is no data and the status is not
        // LOADING.
        vmPodcast.podcast.observe(viewLifecycleOwner) { res ->
            val data = res.mData
            val isLoading = res.mStatus == Status.LOADING
            if (data != null) {
                showContent(data)
            } else if (isLoading) {
                showLoading()
            } else {
                showEmpty()
            }
        }

        // Each emission installs a new click listener, so play-all always acts on the latest list
        // and starts from its first episode. showContent never changes btnPlayAll or labelSeason,
        // so this observer alone makes them visible again after showLoading or showEmpty.
        vmPodcast.episodes.observe(viewLifecycleOwner) { episodes ->
            binding.btnPlayAll.visibility = View.VISIBLE
            binding.labelSeason.visibility = if (episodes.isEmpty()) View.GONE else View.VISIBLE
            binding.btnPlayAll.setOnClickListener {
                // Access is checked when the button is clicked, not when the list arrives. Without
                // access, a snackbar is shown instead of navigating.
                if (!vmPodcast.hasAccess()) {
                    showAccessError()
                } else {
                    // The isAdded check stops findNavController from being called when the
                    // fragment is no longer attached.
                    if (episodes.isNotEmpty() && isAdded) {
                        episodes.firstOrNull()?.let {
                            findNavController().navigate(
                                PodcastFragmentDirections
                                .actionPodcastFragmentToPodcastPlayerFragment(vmPodcast.slug, it.id ?: -1)
                            )
                        }
                    }
                }
            }
            adapter.setupItems(episodes)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's link to the fragment-scoped adapter before
        // the view is torn down.
        binding.listEpisodes.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Analytics.screenPlusOpened("Podcast", context, this.javaClass.name)
    }

    private fun showAccessError() {
        Snackbar
            .make(binding.episodeRoot, getString(R.string.access_error_msg), Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Initial data loading has finished
     * @param data values of type [PodcastGson]
     */
    private fun showContent(data: PodcastGson) {
        binding.progress.visibility = View.GONE
        binding.ivCover.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE
        binding.tvDesc.visibility = View.VISIBLE
        binding.listEpisodes.visibility = View.VISIBLE

        Glide.with(binding.ivCover)
            .load(data.image?.data?.url)
            .placeholder(R.drawable.img_placeholder)
            .fallback(R.drawable.img_placeholder)
            .centerCrop()
            .into(binding.ivCover)
        binding.tvTitle.text = data.title
        binding.tvDesc.text = data.description
        // Only an explicit true shows the play icon; false or null shows the lock.
        data.let { p ->
            binding.ivBtnIcon.setImageResource(
                if (p.access_granted == true) { R.drawable.ic_round_play }
                else { R.drawable.ic_lock_white }
            )
        }

        val seasons = data.getSeasons()

        if (seasons.isEmpty()) {
            binding.spinnerSeasons.visibility = View.GONE
        } else {
            // If the fragment has no context, the spinner is not set up.
            context?.also { context ->
                binding.spinnerSeasons.visibility = View.VISIBLE
                val spinnerAdapter = ArrayAdapter(
                    context,
                    R.layout.item_season_spinner,
                    R.id.tv_text,
                    seasons.map { it.title ?: "" })
                binding.spinnerSeasons.adapter = spinnerAdapter

                // A stored position is applied only when it is in range. For example, a position
                // of 3 with two seasons is ignored, and the spinner keeps its default first item.
                val seasonPos = vmPodcast.getSelectedSeasonPosition()
                if (seasonPos >= 0 && seasonPos < spinnerAdapter.count) {
                    binding.spinnerSeasons.setSelection(seasonPos)
                }

                // Forwards each chosen position to the view model through selectSeasonAt.
                binding.spinnerSeasons.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            vmPodcast.selectSeasonAt(position)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
            }
        }
    }

    /**
     * Hides everything except the progress bar. showEmpty uses the same set of views but shows the
     * error text instead.
     */
    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.ivCover.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.tvError.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        binding.btnPlayAll.visibility = View.GONE
        binding.listEpisodes.visibility = View.GONE
        binding.labelSeason.visibility = View.GONE
        binding.spinnerSeasons.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.tvError.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.ivCover.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        binding.btnPlayAll.visibility = View.GONE
        binding.listEpisodes.visibility = View.GONE
        binding.labelSeason.visibility = View.GONE
        binding.spinnerSeasons.visibility = View.GONE
    }

    /**
     * Uses the same navigation action as play-all, but for the tapped item, with no access check
     * here.
     */
    private fun openEpisode(item: PodcastEpisodeGson) {
        if (isAdded) {
            findNavController().navigate(
                PodcastFragmentDirections.actionPodcastFragmentToPodcastPlayerFragment(
                    vmPodcast.slug, item.id ?: -1
                )
            )
        }
    }
}
