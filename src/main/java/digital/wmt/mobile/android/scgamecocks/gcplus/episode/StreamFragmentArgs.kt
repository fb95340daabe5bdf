/*
 * Carries the one required slug string into a destination, writing it under the key "slug" into a
 * Bundle or SavedStateHandle and reading it back from either. Both readers throw
 * IllegalArgumentException when the key is absent and when it maps to null, so a successful read
 * always yields a non-null slug.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.episode

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StreamFragmentArgs(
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
        fun fromBundle(bundle: Bundle): StreamFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = StreamFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                // A key that is present but null is rejected apart from a missing key, so each
                // failure gives its own message.
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return StreamFragmentArgs(__slug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreamFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return StreamFragmentArgs(__slug)
        }
    }
}
