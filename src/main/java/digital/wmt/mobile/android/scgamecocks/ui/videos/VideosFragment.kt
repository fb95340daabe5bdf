/*
 * Shows a paged list of video news items with two filter spinners, a sponsor logo and loading or
 * empty indicators, all driven by LiveData from VideosViewModel. onCreateView wires the
 * RecyclerView to an adapter, observes the view model's streams, and sends spinner choices and
 * end-of-list scrolling back to it as selection and loadMore calls. Taps on list items reach
 * openNews, which opens the video screen or a web view depending on the item's format. The adapter
 * lives as long as the fragment, while the binding is rebuilt each time the view is created.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentVideosBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class VideosFragment : Fragment() {
    private lateinit var binding : FragmentVideosBinding
    private val vmVideos : VideosViewModel by viewModels()
    /**
     * Created once per fragment instance, so it survives view recreation and keeps its items; the
     * second callback ignores its argument.
     */
    private val adapter = VideosWithAdAdapter({ item -> this.openNews(item) }, { _ -> })

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideosBinding.inflate(inflater, container, false)
        binding.listVideos.layoutManager = LinearLayoutManager(context)
        binding.listVideos.adapter = adapter
        binding.listVideos.addItemDecoration(VerticalSpacing(12))

        vmVideos.news.observe(viewLifecycleOwner, {
            adapter.setupNews(it)
        })
        vmVideos.adsUrl.observe(viewLifecycleOwner, {
            adapter.adsUrl = it
        })
        vmVideos.loadingStatus.observe(viewLifecycleOwner, { isLoading ->
            binding.progressLoadingCenter.visibility = if (isLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.progressLoadingBottom.visibility = if (isLoading && adapter.itemCount > 0) View.VISIBLE else View.GONE
            binding.tvEmpty.visibility = if (!isLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
        })

        // Load the next page once the list can't scroll further down
        binding.listVideos.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!recyclerView.canScrollVertically(1)) {
                    // Comparing the nullable value to false also skips the call when no loading
                    // status has been posted yet, and stops repeated scroll events from starting a
                    // second load while one is running.
                    if (vmVideos.loadingStatus.value == false) {
                        vmVideos.loadMore()
                    }
                }
            }
        })

        vmVideos.videoCategories.observe(viewLifecycleOwner, { categs ->
            context?.let { context ->
                val categ = ArrayList<String>()
                // This placeholder sits at position 0, so spinner positions are one higher than
                // indices in the category list, and the raw position is what selectVideoCategory
                // receives.
                categ.add("Video Category")
                categ.addAll(categs.map { it.name ?: "" })
                val arr = ArrayAdapter(context, R.layout.item_spinner, R.id.tv_spinner_item, categ.toTypedArray())
                binding.spinnerSort.adapter = arr
            }
        })
        vmVideos.sports.observe(viewLifecycleOwner, { sports ->
            val showSports = ArrayList<String>()
            // With these two fixed entries, the first real sport is at spinner position 2.
            showSports.add("All Sports")
            showSports.add("Favorite Sports")
            showSports.addAll(sports.map { it.name ?: "" })
            context?.let { context ->
                binding.spinnerSports.adapter = ArrayAdapter(context, R.layout.item_spinner, R.id.tv_spinner_item, showSports.toTypedArray())
                // A negative position means nothing to restore, so the spinner keeps its default
                // first entry.
                if (vmVideos.getSelectedSportPos() > -1) {
                    binding.spinnerSports.setSelection(vmVideos.getSelectedSportPos())
                }
            }
        })
        vmVideos.sponsorLogo.observe(viewLifecycleOwner, { logoUrl ->
            if (logoUrl == null) {
                binding.ivSponsorLogo.visibility = View.GONE
            } else {
                binding.ivSponsorLogo.visibility = View.VISIBLE
                binding.ivSponsorLogo.let {
                    Glide.with(it).load(logoUrl).into(it)
                }
            }
        })

        binding.spinnerSports.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // Passes the raw spinner position, so positions 0 and 1 stand for the two fixed
                // entries rather than sports.
                vmVideos.selectSportAtPosition(pos)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                vmVideos.selectVideoCategory(pos)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the destroyed RecyclerView
        // go.
        binding.listVideos.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Analytics.screenOpened("Videos", context)
    }

    private fun openNews(item: SingleNewsBlock) {
        // A missing id becomes -1, so such items are ignored by the check below.
        val itemId = item.newsId ?: -1L
        if (itemId > -1) {
            if (item.postFormat == "video") {
                // Navigation only runs while the fragment is attached.
                if (isAdded) {
                    val action = VideosFragmentDirections.actionVideosFragmentToVideoActivity(item.newsTitle, itemId)
                    findNavController().navigate(action)
                }
            } else {
                val newsUrl = item.newsUrl
                // Non-video items are opened only when they carry a non-empty URL; otherwise the
                // tap does nothing.
                if (newsUrl != null && isAdded && newsUrl.isNotEmpty()) {
                    val action = VideosFragmentDirections.actionGlobalWebViewFragment(item.newsTitle, newsUrl, item.newsCoverUrl)
                    findNavController().navigate(action)
                }
            }
        }
    }
}
