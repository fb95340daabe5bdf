/*
 * Holds the single required navigation argument, slug, and converts it to and from a Bundle or
 * SavedStateHandle under the key "slug". Each to-method round-trips with its matching from-method.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StreamPlayerFragmentArgs(
    val slug: String,
) : NavArgs {
    /**
     * Writes the slug as a String, which fromBundle reads back with getString.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
    }

    /**
     * Creates a new handle that holds only the slug, ready for fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StreamPlayerFragmentArgs {
            // The class loader is set before reading so the bundle's contents can be unparcelled
            // with this app's classes.
            bundle.setClassLoader(StreamPlayerFragmentArgs::class.java.getClassLoader())
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return StreamPlayerFragmentArgs(__slug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreamPlayerFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return StreamPlayerFragmentArgs(__slug)
        }
    }
}
