/*
 * Serves as a WebView's chrome client for video pages. It forwards load progress to a callback,
 * and it moves the page's fullscreen video view into an overlay inflated on top of the window's
 * decor view. onShowCustomView fills the four private fields, and onHideCustomView tears them down
 * and sets them back to null, so isInFullscreen reflects whether an overlay is held. The overlay's
 * padding depends on orientation and is applied again through
 * updateCustomViewOnConfigurationChanged. Permission requests are granted only for protected media
 * ID.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import digital.wmt.mobile.android.scgamecocks.databinding.ViewVideoFullscreenBinding
import digital.wmt.mobile.android.scgamecocks.utils.Utils

class WMTVideoChromeClient(
  val webView: WebView? = null,
  val window: Window? = null,
  val onProgressChanged: (Int) -> Unit
) : WebChromeClient() {
  private var customViewCallback: CustomViewCallback? = null
  private var customView: View? = null
  private var fullscreen: View? = null
  private var binding: ViewVideoFullscreenBinding? = null

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    // Only the progress value is passed on; the WebView argument is ignored.
    onProgressChanged.invoke(newProgress)
  }

  override fun onHideCustomView() {
    super.onHideCustomView()
    fullscreen?.visibility = View.GONE
    webView?.visibility = View.VISIBLE
    customView?.let { binding?.root?.removeView(it) }
    // This tells the WebView that the fullscreen view is gone, so it can take the video back.
    customViewCallback?.onCustomViewHidden()
    // The overlay is taken out of the window only when the decor view is a FrameLayout. Otherwise
    // it just stays GONE.
    fullscreen?.let {
      ((window?.decorView) as? FrameLayout)?.removeView(it)
    }
    // Clearing the fields makes isInFullscreen false, and the next show starts from an empty
    // state.
    customViewCallback = null
    customView = null
    fullscreen = null
    binding = null
  }

  override fun onShowCustomView(view: View, callback: CustomViewCallback) {
    super.onShowCustomView(view, callback)
    customViewCallback = callback
    customView = view
    webView?.visibility = View.GONE
    // Any overlay left from an earlier show without a hide is removed, so a second overlay is not
    // stacked on top of it.
    fullscreen?.let { fs -> ((window?.decorView) as? FrameLayout)?.let {
      it.removeView(fs)
    } }
    ((window?.decorView) as? FrameLayout)?.let { rootDecorView ->
      ViewVideoFullscreenBinding.inflate(LayoutInflater.from(view.context), rootDecorView, false)
        .also { layout ->
          binding = layout
          layout.webContainer?.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          ))
          fullscreen = binding?.root
          rootDecorView.addView(fullscreen, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          ))
          fullscreen?.visibility = View.VISIBLE
          // The orientation padding is applied right away, because the freshly inflated overlay
          // has only the layout's own padding.
          updateCustomViewOnConfigurationChanged(view.context.resources.configuration)
        }
    }
  }

  /**
   * In landscape the padding is top 0, right 32dp and bottom 0. In portrait it is top 32dp, right
   * 0 and bottom 56dp. Left padding is kept. Nothing changes when no overlay exists, because
   * binding is null. The owner has to call this on every configuration change for the padding to
   * follow rotation.
   */
  fun updateCustomViewOnConfigurationChanged(newConfig: Configuration) {
    val top = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 0
    else Utils.dpToPx(32)
    val right = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) Utils.dpToPx(32)
    else 0
    val bottom = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 0
    else Utils.dpToPx(56)
    binding?.root?.setPadding(
      binding?.root?.paddingLeft ?: 0,
      top,
      right,
      bottom
    )
  }

  /**
   * A null request is ignored.
   */
  override fun onPermissionRequest(request: PermissionRequest?) {
    request?.let {
      // Only protected media ID survives the filter. A request for that resource together with
      // other resources is granted just protected media ID, and a request without it is denied
      // outright.
      val granted = it.resources
        .filter { resource -> resource == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }
        .toTypedArray()
      if (granted.isNotEmpty()) it.grant(granted) else it.deny()
    }
  }

  /**
   * This is true only from a show that found a FrameLayout decor view until the next hide.
   */
  val isInFullscreen: Boolean
    get() = fullscreen != null
}
