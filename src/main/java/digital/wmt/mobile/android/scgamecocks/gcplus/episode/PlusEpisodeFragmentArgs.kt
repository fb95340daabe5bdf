/*
 * Carries the single required slug argument for the episode screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "slug"; both readers reject a missing key or a null
 * value with IllegalArgumentException.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlusEpisodeFragmentArgs(
  val slug: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("slug", this.slug)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("slug", this.slug)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlusEpisodeFragmentArgs {
      // Sets the class loader before any read, so values in the bundle resolve against this
      // class's loader.
      bundle.setClassLoader(PlusEpisodeFragmentArgs::class.java.classLoader)
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        // A key that is present with a null value is rejected separately from an absent key, so
        // the error message says which case occurred.
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return PlusEpisodeFragmentArgs(__slug)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PlusEpisodeFragmentArgs {
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return PlusEpisodeFragmentArgs(__slug)
    }
  }
}
