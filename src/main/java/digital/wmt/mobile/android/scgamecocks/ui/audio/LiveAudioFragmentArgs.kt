/*
 * Carries the single required audioItem argument for the live audio screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "audioItem". The writers choose Parcelable or
 * Serializable storage from AudioItem's class at runtime. The readers rebuild the object and throw
 * when the key is missing or holds null. All four methods must use the same key for a round trip
 * to work.
 */
package digital.wmt.mobile.android.scgamecocks.ui.audio

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import digital.wmt.mobile.android.scgamecocks.data.model.AudioItem

import java.io.Serializable

data class LiveAudioFragmentArgs(
  val audioItem: AudioItem
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // The check depends on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java)) {
      result.putParcelable("audioItem", this.audioItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
      result.putSerializable("audioItem", this.audioItem as Serializable)
    } else {
      // Reachable only if AudioItem implements neither interface.
      throw UnsupportedOperationException(AudioItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branch order as toBundle, but stores the value into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java)) {
      result.set("audioItem", this.audioItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
      result.set("audioItem", this.audioItem as Serializable)
    } else {
      throw UnsupportedOperationException(AudioItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveAudioFragmentArgs {
      // Lets the Bundle find AudioItem's class when unmarshalling a parcelled value.
      bundle.setClassLoader(LiveAudioFragmentArgs::class.java.classLoader)
      val __audioItem : AudioItem?
      if (bundle.containsKey("audioItem")) {
        if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
          // A stored value of another type fails this cast with ClassCastException.
          __audioItem = bundle.get("audioItem") as AudioItem?
        } else {
          throw UnsupportedOperationException(AudioItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is below.
        if (__audioItem == null) {
          throw IllegalArgumentException("Argument \"audioItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audioItem\" is missing and does not have an android:defaultValue")
      }
      return LiveAudioFragmentArgs(__audioItem)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveAudioFragmentArgs {
      // Mirrors fromBundle: a missing key and a null value each throw IllegalArgumentException.
      val __audioItem : AudioItem?
      if (savedStateHandle.contains("audioItem")) {
        if (Parcelable::class.java.isAssignableFrom(AudioItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AudioItem::class.java)) {
          __audioItem = savedStateHandle["audioItem"]
        } else {
          throw UnsupportedOperationException(AudioItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__audioItem == null) {
          throw IllegalArgumentException("Argument \"audioItem\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audioItem\" is missing and does not have an android:defaultValue")
      }
      return LiveAudioFragmentArgs(__audioItem)
    }
  }
}
