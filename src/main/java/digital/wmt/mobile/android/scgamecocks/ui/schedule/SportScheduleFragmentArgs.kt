/*
 * Holds the sport schedule screen's arguments, a nullable title and a sportId, and converts them
 * to and from a Bundle or a SavedStateHandle. The "title" key must be present even though its
 * value may be null; sportId is optional and becomes -1L when absent. For example, a bundle
 * holding only title = null gives SportScheduleFragmentArgs(null, -1L).
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SportScheduleFragmentArgs(
  val title: String?,
  val sportId: Long = -1L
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
    fun fromBundle(bundle: Bundle): SportScheduleFragmentArgs {
      bundle.setClassLoader(SportScheduleFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        // A stored null is accepted here, unlike in the schedule screen's arguments.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __sportId : Long
      if (bundle.containsKey("sportId")) {
        __sportId = bundle.getLong("sportId")
      } else {
        // A missing sportId matches the constructor default of -1L.
        __sportId = -1L
      }
      return SportScheduleFragmentArgs(__title, __sportId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportScheduleFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __sportId : Long?
      if (savedStateHandle.contains("sportId")) {
        __sportId = savedStateHandle["sportId"]
        // A present but null sportId throws, because the field is a non-null Long; only a missing
        // key falls back to -1L.
        if (__sportId == null) {
          throw IllegalArgumentException("Argument \"sportId\" of type long does not support null values")
        }
      } else {
        __sportId = -1L
      }
      return SportScheduleFragmentArgs(__title, __sportId)
    }
  }
}
