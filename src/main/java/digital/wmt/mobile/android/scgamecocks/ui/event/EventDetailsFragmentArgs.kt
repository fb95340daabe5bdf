/*
 * Carries the event details screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "eventId" and "title". The eventId falls back to -1 when its key
 * is absent. Both readers require the title key to be present, though its value may be null. Each
 * writer stores both keys, so a round trip through either container rebuilds an equal instance.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventDetailsFragmentArgs(
    val title: String?,
    val eventId: Long = -1L
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putString("title", this.title)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailsFragmentArgs {
            // Points the bundle at this class's loader before any read, so unparcelling uses it.
            bundle.classLoader = EventDetailsFragmentArgs::class.java.classLoader
            val __eventId : Long
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getLong("eventId")
            } else {
                __eventId = -1L
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return EventDetailsFragmentArgs(title = __title, eventId = __eventId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
		EventDetailsFragmentArgs {
            val __eventId : Long?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                // A key that is present but holds null is rejected, because eventId is a non-null
                // Long. A missing key gives -1, while a null value throws.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
                }
            } else {
                __eventId = -1L
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return EventDetailsFragmentArgs(title = __title, eventId = __eventId)
        }
    }
}
