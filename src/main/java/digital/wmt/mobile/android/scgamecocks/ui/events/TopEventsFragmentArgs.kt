/*
 * Carries the top-events screen's two navigation arguments, a title and a sport id, between a
 * typed value and either a Bundle or a SavedStateHandle. The to-methods write both values under
 * the keys "title" and "sportId", and the from-methods read them back under the same keys. When a
 * key is absent, the from-methods fall back to "Top Events" and -1. A key that is present but
 * holds null throws IllegalArgumentException instead.
 */
package digital.wmt.mobile.android.scgamecocks.ui.events

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TopEventsFragmentArgs(
  val title: String = "Top Events",
  val sportId: Long = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putLong("sportId", this.sportId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("sportId", this.sportId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopEventsFragmentArgs {
      // Sets the app's class loader before any value is read, so the bundle unmarshals with it.
      bundle.setClassLoader(TopEventsFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = "Top Events"
      }
      val __sportId : Long
      if (bundle.containsKey("sportId")) {
        // The key is present here, so getLong returns the stored long and not its 0 fallback.
        __sportId = bundle.getLong("sportId")
      } else {
        __sportId = -1
      }
      return TopEventsFragmentArgs(__title, __sportId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopEventsFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = "Top Events"
      }
      val __sportId : Long?
      if (savedStateHandle.contains("sportId")) {
        // A SavedStateHandle holds boxed values, so a present "sportId" key can still map to null,
        // which a Long argument rejects.
        __sportId = savedStateHandle["sportId"]
        if (__sportId == null) {
          throw IllegalArgumentException("Argument \"sportId\" of type long does not support null values")
        }
      } else {
        __sportId = -1
      }
      return TopEventsFragmentArgs(__title, __sportId)
    }
  }
}
