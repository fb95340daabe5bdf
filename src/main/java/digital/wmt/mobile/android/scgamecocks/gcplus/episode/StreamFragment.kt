/*
 * Shows one paid video's details, loaded by a view model keyed by the "slug" navigation argument,
 * and lets the user play it or open a recommended video. onCreateView wires two LiveData
 * observers. The video response switches the screen between loading, content and empty states. The
 * recommendations list shows or hides the "also like" section and refills the adapter. showContent
 * also sets the watch button's icon and click action from access_granted.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import digital.wmt.mobile.android.scgamecocks.App
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusStreamBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.StreamGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status

/**
 * Shows video details before playback
 */
class StreamFragment : Fragment() {
  private lateinit var binding: FragmentPlusStreamBinding
  /**
   * The factory lambda runs on first access of vmEpisode, which is in onCreateView, so arguments
   * and context are available; a missing slug becomes "".
   */
  private val vmEpisode: StreamViewModel by viewModels {
    val slug = arguments?.getString("slug", "") ?: ""
    StreamVMFactory(slug, requireContext().applicationContext as App)
  }
  /**
   * Created with the fragment, so it outlives each view; row clicks go to openVideoRec.
   */
  private val adapter = VideoRecAdapter { openVideoRec(it) }
  /**
   * A fragment field not reset in onDestroyView, so the screen-opened event fires once per
   * fragment even if the video re-emits or the view is rebuilt.
   */
  private var analyticsSent = false
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentPlusStreamBinding.inflate(inflater, container, false)
    
    binding.listRecs.adapter = adapter
    binding.listRecs.layoutManager = LinearLayoutManager(context)
    
    // Any non-LOADING response with null data, such as a failure, ends in showEmpty.
    showLoading()
    // Listen for changes to episode data
    vmEpisode.video.observe(viewLifecycleOwner) { response ->
      if (response.mStatus == Status.LOADING) {
        showLoading()
      } else {
        val stream = response.mData
        if (stream != null) {
          showContent(stream)
        } else {
          showEmpty()
        }
      }
    }
    
    // Stays hidden until a non-empty recommendation list arrives.
    hideRecs()
    // Listen for changes to recommendations
    vmEpisode.recommendations.observe(viewLifecycleOwner) { recs ->
      if (recs.isEmpty()) {
        hideRecs()
      } else {
        showRecs()
      }
      // Called for empty lists too, so earlier rows are replaced.
      adapter.setupData(recs)
    }
    
    return binding.root
  }

  override fun onDestroyView() {
    // The adapter field outlives the view, so detaching it here leaves it bound to no destroyed
    // RecyclerView.
    binding.listRecs.adapter = null
    super.onDestroyView()
  }
  
  private fun showLoading() {
    binding.progress.visibility = View.VISIBLE
    // INVISIBLE rather than GONE keeps the layout's space reserved.
    binding.infoGroup.visibility = View.INVISIBLE
  }
  
  /**
   * Streaming video details and reveal watch button
   */
  private fun showContent(stream: StreamGson) {
    if (!analyticsSent) {
      // A null title falls back to the fixed "Video details" screen name.
      Analytics.screenPlusOpened(stream.title ?: "Video details", context, "StreamFragment")
      analyticsSent = true
    }
    
    binding.progress.visibility = View.GONE
    binding.infoGroup.visibility = View.VISIBLE
    
    val url = stream.preview?.data?.url
    Glide.with(binding.ivCover)
      .load(url)
      .centerCrop()
      .into(binding.ivCover)
    
    binding.tvTitle.text = stream.title?.trim() ?: ""
    binding.tvDesc.text = stream.description?.trim() ?: ""
    
    if (binding.tvDesc.text == "") {
      binding.tvDesc.visibility = View.GONE
    } else {
      binding.tvDesc.visibility = View.VISIBLE
    }
    
    // Each emission replaces the listener with one bound to that stream; a null or empty slug
    // makes the tap do nothing.
    binding.btnWatchNow.setOnClickListener {
      val slug = stream.slug
      if (slug != null && slug != "") {
        // A null access_granted counts as denied, as with the lock icon below.
        if (isAdded && stream.access_granted == true) {
          // Play content
          val args = StreamFragmentDirections.actionStreamFragmentToStreamPlayerFragment(slug)
          findNavController().navigate(args)
        } else {
          // Content not available
          showAccessError()
        }
      }
    }
    
    if (stream.access_granted == true) {
      binding.ivBtnIcon.setImageResource(R.drawable.ic_round_play)
    } else {
      binding.ivBtnIcon.setImageResource(R.drawable.ic_lock_white)
    }
  }
  
  /**
   * Show message to user that indicates the video is not playable
   */
  private fun showAccessError() {
    Snackbar
      .make(binding.episodeRoot,
            getString(R.string.access_error_msg),
            Snackbar.LENGTH_LONG)
      .show()
  }
  
  private fun showEmpty() {
    binding.progress.visibility = View.GONE
    binding.infoGroup.visibility = View.INVISIBLE
  }
  
  private fun hideRecs() {
    binding.labelAlsoLike.visibility = View.INVISIBLE
    binding.listRecs.visibility = View.INVISIBLE
  }
  
  private fun showRecs() {
    binding.labelAlsoLike.visibility = View.VISIBLE
    binding.listRecs.visibility = View.VISIBLE
  }
  
  /**
   * User selected a video from the recommendation list
   * Take user to details
   */
  private fun openVideoRec(videoRec: WMTPaidVideo) {
    // Skips navigation once the fragment is detached, where findNavController would fail.
    if (isAdded) {
      // Open video details
      val args = StreamFragmentDirections.actionStreamFragmentToPlusEpisodeFragment(videoRec.slug)
      findNavController().navigate(args)
    }
  }
}
