/*
 * Holds the single navigation argument "title" and converts it to and from a Bundle or a
 * SavedStateHandle under that key. Both factory methods require the key to be present and throw
 * IllegalArgumentException when it is absent. A key that is present with a null value is accepted.
 */
package digital.wmt.mobile.android.scgamecocks.ui.tickets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class TicketsFragmentArgs(
  public val title: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TicketsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = TicketsFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return TicketsFragmentArgs(__title)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketsFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return TicketsFragmentArgs(__title)
    }
  }
}
