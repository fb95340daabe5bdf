/*
 * Holds the web view screen's four navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under the keys title, url, imageUrl and newsId. The title, url and imageUrl
 * keys must be present, although their values may be null; a missing key makes either
 * from-function throw IllegalArgumentException. newsId is optional and falls back to -1 when
 * absent.
 */
package digital.wmt.mobile.android.scgamecocks.ui.web

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val title: String?,
  val url: String?,
  val imageUrl: String?,
  val newsId: Long = -1L
) : NavArgs {
  /**
   * All four keys are written, even when their values are null, so fromBundle on the result finds
   * every required key and does not throw.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("url", this.url)
    result.putString("imageUrl", this.imageUrl)
    result.putLong("newsId", this.newsId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("url", this.url)
    result.set("imageUrl", this.imageUrl)
    result.set("newsId", this.newsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets this class's loader on the bundle before any value is read.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __newsId : Long
      if (bundle.containsKey("newsId")) {
        __newsId = bundle.getLong("newsId")
      } else {
        // This default of -1 matches the constructor's default for newsId.
        __newsId = -1
      }
      return WebViewFragmentArgs(__title, __url, __imageUrl, __newsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (savedStateHandle.contains("imageUrl")) {
        __imageUrl = savedStateHandle["imageUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __newsId : Long?
      if (savedStateHandle.contains("newsId")) {
        __newsId = savedStateHandle["newsId"]
        // Unlike the three string keys, newsId is rejected when present with a null value, because
        // the constructor takes a non-null Long.
        if (__newsId == null) {
          throw IllegalArgumentException("Argument \"newsId\" of type long does not support null values")
        }
      } else {
        __newsId = -1
      }
      return WebViewFragmentArgs(__title, __url, __imageUrl, __newsId)
    }
  }
}
