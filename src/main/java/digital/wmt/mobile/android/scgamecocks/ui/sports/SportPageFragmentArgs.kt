/*
 * Carries the sportSlug and title arguments of the sport page and converts them to and from a
 * Bundle or a SavedStateHandle under the same two keys. Both readers require both keys to be
 * present. sportSlug must also be non-null, while title may be null but not absent.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * @property sportSlug slug (unique identifier) for a sport
 * @property title title of the sport in focus
 */
data class SportPageFragmentArgs(
    val sportSlug: String,
    val title: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sportSlug", this.sportSlug)
        result.putString("title", this.title)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sportSlug", this.sportSlug)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportPageFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = SportPageFragmentArgs::class.java.classLoader
            val __sportSlug : String?
            if (bundle.containsKey("sportSlug")) {
                __sportSlug = bundle.getString("sportSlug")
                // A key that is present with a null value fails here, because sportSlug is
                // non-nullable in the constructor.
                if (__sportSlug == null) {
                    throw IllegalArgumentException("Argument \"sportSlug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sportSlug\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // A null title is accepted: a bundle that maps title to null yields title == null,
                // but a bundle without the key throws below.
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return SportPageFragmentArgs(__sportSlug, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportPageFragmentArgs {
            val __sportSlug : String?
            if (savedStateHandle.contains("sportSlug")) {
                // The same checks as fromBundle apply, read from the handle instead; this path has
                // no class loader step.
                __sportSlug = savedStateHandle["sportSlug"]
                if (__sportSlug == null) {
                    throw IllegalArgumentException("Argument \"sportSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sportSlug\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return SportPageFragmentArgs(__sportSlug, __title)
        }
    }
}
