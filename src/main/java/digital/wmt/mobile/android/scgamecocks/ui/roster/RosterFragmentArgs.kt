/*
 * Holds the roster screen's navigation arguments, a nullable title and a sportId that defaults to
 * -1. It converts them to and from a Bundle or a SavedStateHandle under the keys "title" and
 * "sportId". Both readers throw when the "title" key is absent, even though its value may be null.
 * When "sportId" is absent, both fall back to -1.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RosterFragmentArgs(
    val title: String?,
    val sportId: Long = -1
) :
    NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("title", this.title)
        __result.putLong("sportId", this.sportId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["title"] = this.title
        __result["sportId"] = this.sportId
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RosterFragmentArgs {
            bundle.classLoader = RosterFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // A key that is present but holds null still yields a null title; only a missing
                // key is rejected.
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __sportId : Long
            if (bundle.containsKey("sportId")) {
                __sportId = bundle.getLong("sportId")
            } else {
                // Falls back to -1, which matches the constructor default and which
                // RosterViewModel treats as "no sport", so it starts no loads.
                __sportId = -1
            }
            return RosterFragmentArgs(__title, __sportId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RosterFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __sportId : Long?
            if (savedStateHandle.contains("sportId")) {
                __sportId = savedStateHandle["sportId"]
                // A SavedStateHandle can keep a key whose stored value is null; that case throws
                // instead of taking the -1 default.
                if (__sportId == null) {
                    throw IllegalArgumentException("Argument \"sportId\" of type long does not support null values")
                }
            } else {
                __sportId = -1
            }
            return RosterFragmentArgs(__title, __sportId)
        }
    }
}
