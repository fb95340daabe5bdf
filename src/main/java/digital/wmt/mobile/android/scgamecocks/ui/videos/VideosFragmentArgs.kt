/*
 * Carries the single required "title" navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "title". Both read paths throw IllegalArgumentException when
 * the key is missing or holds null, so every instance they build has a non-null title.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideosFragmentArgs(
    val title: String
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VideosFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = VideosFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // A key present with a null value is treated as an error, just like a missing key.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return VideosFragmentArgs(__title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideosFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // Reads the value through the handle's generic get, so it is inferred as a
                // nullable String.
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return VideosFragmentArgs(__title)
        }
    }
}
