/*
 * Holds the settings screen's single optional title argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "title". When the key is absent the title falls back to
 * "Settings", matching the constructor default. A key that is present with a null value yields a
 * null title, not the default.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SettingsFragmentArgs(
  val title: String? = "Settings"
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
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // The class loader is set before reading so that values unparceled from the bundle resolve
      // against this app's classes.
      bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = "Settings"
      }
      return SettingsFragmentArgs(__title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = "Settings"
      }
      return SettingsFragmentArgs(__title)
    }
  }
}
