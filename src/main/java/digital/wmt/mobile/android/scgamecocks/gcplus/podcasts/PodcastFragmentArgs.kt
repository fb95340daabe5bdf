/*
 * Holds the two arguments a podcast screen receives, slug and title, and converts them to and from
 * a Bundle and a SavedStateHandle under the keys "slug" and "title". The two from methods check
 * the keys in the same way. A missing key of either name throws IllegalArgumentException, and slug
 * must also be non-null, while title may be null. The to methods always write both keys with slug
 * non-null, so their output passes the matching from check.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.podcasts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PodcastFragmentArgs(
    val slug: String,
    val title: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastFragmentArgs {
            bundle.classLoader = PodcastFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            // Title must be present as a key but may hold null, so a bundle with title mapped to
            // null yields args with a null title.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return PodcastFragmentArgs(__slug, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PodcastFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                // A slug key that is present but holds null is rejected here, unlike title,
                // because the slug property is non-null.
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The stored value is read as a nullable String, so a title saved as null comes
                // back as null without an error.
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return PodcastFragmentArgs(__slug, __title)
        }
    }
}
