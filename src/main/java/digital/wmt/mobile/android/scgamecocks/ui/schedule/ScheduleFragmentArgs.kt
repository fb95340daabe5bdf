/*
 * Holds the schedule screen's one required argument, a non-null title, and converts it to and from
 * a Bundle or a SavedStateHandle. Both writers store it under the "title" key. Both readers reject
 * a missing key and a stored null with IllegalArgumentException, each with its own message, so
 * callers cannot get an instance without a real title.
 */
package digital.wmt.mobile.android.scgamecocks.ui.schedule

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScheduleFragmentArgs(
  val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
      // The bundle is given this class's loader before it is read, so any unparceling uses it.
      bundle.setClassLoader(ScheduleFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null is rejected apart from a key that is missing
        // altogether.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return ScheduleFragmentArgs(__title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduleFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return ScheduleFragmentArgs(__title)
    }
  }
}
