/*
 * Holds the news screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both use the keys "sportId" and "title", which NewsFragment reads directly. A
 * missing key falls back to -1L or "News" in every direction.
 */
package digital.wmt.mobile.android.scgamecocks.ui.news

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Keep
data class NewsFragmentArgs(
  val sportId: Long = -1L,
  val title: String? = "News"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("sportId", this.sportId)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sportId", this.sportId)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsFragmentArgs {
      // Sets the loader before any value is read from the bundle.
      bundle.classLoader = NewsFragmentArgs::class.java.classLoader
      val __sportId : Long
      if (bundle.containsKey("sportId")) {
        __sportId = bundle.getLong("sportId")
      } else {
        __sportId = -1L
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // A key that is present but holds null yields a null title, not the "News" default.
        __title = bundle.getString("title")
      } else {
        __title = "News"
      }
      return NewsFragmentArgs(__sportId, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsFragmentArgs {
      val __sportId : Long?
      if (savedStateHandle.contains("sportId")) {
        __sportId = savedStateHandle["sportId"]
        // A stored null sportId is rejected here, while a null title is accepted.
        if (__sportId == null) {
          throw IllegalArgumentException("Argument \"sportId\" of type long does not support null values")
        }
      } else {
        __sportId = -1L
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = "News"
      }
      return NewsFragmentArgs(__sportId, __title)
    }
  }
}
