/*
 * Holds the two arguments of the paid page screen: a required page string and a nullable title. It
 * converts them to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * apply the same rules: both keys must be present, page must also be non-null, and any breach
 * throws IllegalArgumentException. toBundle and toSavedStateHandle write both keys, so their
 * output reads back into an equal object.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WmtPaidPageFragmentArgs(
  val page: String,
  val title: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("page", this.page)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("page", this.page)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WmtPaidPageFragmentArgs {
      // The class loader is set before any read so that values unparceled from the Bundle resolve
      // against this app's classes.
      bundle.setClassLoader(WmtPaidPageFragmentArgs::class.java.classLoader)
      val __page : String?
      if (bundle.containsKey("page")) {
        __page = bundle.getString("page")
        if (__page == null) {
          throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // Unlike page, a present key holding null is accepted. For example, a bundle with "title"
        // mapped to null gives title == null, while a bundle without the key throws.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WmtPaidPageFragmentArgs(__page, __title)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WmtPaidPageFragmentArgs {
      val __page : String?
      if (savedStateHandle.contains("page")) {
        // A stored value of another type would fail at this cast, not at the null check below.
        __page = savedStateHandle.get<String?>("page")
        if (__page == null) {
          throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle.get<String?>("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WmtPaidPageFragmentArgs(__page, __title)
    }
  }
}
