/*
 * Shows a scrolling list of news items mixed with ads for one sport, fed by NewsViewModel
 * LiveData. The view model is built from the "sportId" argument and the App instance. Its news, ad
 * URL and loading-status streams update the adapter and pick which of the centre spinner, bottom
 * spinner or empty text is visible. Reaching the list bottom requests the next page. Item taps are
 * routed back here to open a video screen, a web view or an external browser.
 */
package digital.wmt.mobile.android.scgamecocks.ui.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentNewsBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

/**
 * Class with the list of news presented in RecyclerView list.
 */
class NewsFragment : Fragment() {
	
	private lateinit var binding: FragmentNewsBinding
	
	/**
	 * Created lazily on first access in onCreateView, so arguments must already be set. A missing
	 * "sportId" gives -1L.
	 */
	private val vmNews: NewsViewModel by viewModels {
		NewsVMFactory(
			arguments?.getLong("sportId", -1L) ?: -1L,
			requireContext().applicationContext as App
		)
	}
	
	/**
	 * Built once per fragment instance, so it outlives each view; onDestroyView detaches it from
	 * the old RecyclerView.
	 */
	private val adapter: NewsWithAdAdapter = NewsWithAdAdapter({
			item ->
		openNews(item)
	}, {
			uri ->
		openAd(uri)
	})
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentNewsBinding.inflate(inflater, container, false)
		
		binding.listNews.layoutManager = LinearLayoutManager(context)
		binding.listNews.adapter = adapter
		binding.listNews.addItemDecoration(
			VerticalSpacing(12)
		)
		//Observe news list and post updates
		vmNews.news.observe(viewLifecycleOwner, { adapter.setupNews(it) })
		vmNews.adsUrl.observe(viewLifecycleOwner, { adapter.adsUrl = it })
		vmNews.loadingStatus.observe(viewLifecycleOwner, {
			// With 0 items loading shows the centre spinner and idle shows the empty text; with 5
			// items loading shows the bottom spinner and idle shows neither.
			binding.progressLoadingCenter.isVisible = (it && adapter.itemCount == 0)
			binding.progressLoadingBottom.isVisible = (it && adapter.itemCount > 0)
			binding.tvEmpty.isVisible = !it && adapter.itemCount == 0
		})
		
		//Scroller for pagination management
		binding.listNews.addOnScrollListener(
			object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					// Runs on every scroll state change, including settling to idle, whenever the
					// list cannot move further down.
					if (!recyclerView.canScrollVertically(1)) {
						//No load if pagination already loading
						if (vmNews.loadingStatus.value == false) vmNews.loadMore()
					}
				}
			})
		
		return binding.root
	}

	override fun onDestroyView() {
		// Clearing the adapter stops the adapter, which outlives the view, from holding the
		// destroyed RecyclerView.
		binding.listNews.adapter = null
		super.onDestroyView()
	}
	
	/**
	 * Log screen tracking event
	 */
	override fun onResume() {
		super.onResume()
		// The screen event is logged only when a "title" argument is present.
		arguments?.getString("title")
			?.also {
				Analytics.screenOpened(it, context, "NewsFragment")
			}
	}
	
	/**
	 * Manage selection item news. When news is a video redirect to video play, if web redirect to
	 * web report view. Log an analytics event.
	 */
	private fun openNews(item: SingleNewsBlock) {
		// The analytics event below is sent even when the id is null and nothing is opened.
		val newsId = item.newsId ?: -1L
		Analytics.selectNews(item, context)
		if (newsId > -1L) {
			if (item.postFormat == "video") {
				// Navigation runs only while the fragment is attached, since findNavController
				// needs it.
				if (isAdded) {
					val directions =
						NewsFragmentDirections.actionNewsFragmentToVideoActivity(item.newsTitle,
						                                                         newsId)
					findNavController().navigate(directions)
				}
			} else {
				val url = item.newsUrl
				
				if (url != null) {
					// A null or empty URL opens nothing.
					if (isAdded && url.isNotEmpty()) {
						val directions = NewsFragmentDirections.actionGlobalWebViewFragment(
							item.newsTitle,
							url,
							item.newsCoverUrl)
						findNavController().navigate(directions)
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Manage selection item ad. Open a web browser with the url specified and log an analytics
	 * event
	 */
	private fun openAd(uri: Uri) {
		// Any exception, such as ActivityNotFoundException when no app can view the URI, is
		// printed instead of crashing.
		try {
			Analytics.adClick(uri.toString(), context)
			val browserIntent = Intent(Intent.ACTION_VIEW, uri)
			startActivity(browserIntent)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
