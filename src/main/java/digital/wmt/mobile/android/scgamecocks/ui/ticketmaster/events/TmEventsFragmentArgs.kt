/*
 * Converts the two navigation arguments, title and attractionId, to and from a Bundle or
 * SavedStateHandle under the same keys TmEventsFragment reads. Both values are nullable, but both
 * keys are required. The from-methods throw IllegalArgumentException when a key is absent and
 * accept a key that is present with a null value. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TmEventsFragmentArgs(
    val title: String?,
    val attractionId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString with a null value still stores the key, so fromBundle will accept the result.
        result.putString("title", this.title)
        result.putString("attractionId", this.attractionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("attractionId", this.attractionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TmEventsFragmentArgs {
            // Sets the class loader before anything is read, so unparceling uses this class's
            // loader.
            bundle.classLoader = TmEventsFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __attractionId : String?
            if (bundle.containsKey("attractionId")) {
                __attractionId = bundle.getString("attractionId")
            } else {
                throw IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue")
            }
            // Either value may be null here; only a missing key is rejected.
            return TmEventsFragmentArgs(__title, __attractionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TmEventsFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __attractionId : String?
            if (savedStateHandle.contains("attractionId")) {
                __attractionId = savedStateHandle["attractionId"]
            } else {
                throw IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue")
            }
            return TmEventsFragmentArgs(__title, __attractionId)
        }
    }
}
