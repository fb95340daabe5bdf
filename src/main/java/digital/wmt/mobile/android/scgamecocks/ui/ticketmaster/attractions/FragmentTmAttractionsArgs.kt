/*
 * Holds the screen's optional "title" navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the same key. If the key is missing, the value falls back to "Buy
 * Tickets". If the key is present with a null value, the result is null.
 */
package digital.wmt.mobile.android.scgamecocks.ui.ticketmaster.attractions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentTmAttractionsArgs(
        val title: String? = "Buy Tickets"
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
        fun fromBundle(bundle: Bundle): FragmentTmAttractionsArgs {
            // Sets the loader before any read, so values unpacked from the bundle resolve with
            // this class's loader.
            bundle.classLoader = FragmentTmAttractionsArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = "Buy Tickets"
            }
            return FragmentTmAttractionsArgs(__title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentTmAttractionsArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = "Buy Tickets"
            }
            return FragmentTmAttractionsArgs(__title)
        }
    }
}
