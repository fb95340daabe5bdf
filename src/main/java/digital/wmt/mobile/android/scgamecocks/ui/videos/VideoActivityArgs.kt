/*
 * Holds the video screen's navigation arguments: a nullable title and a video id that defaults to
 * -1. It converts them to and from a Bundle or a SavedStateHandle under the keys "title" and
 * "videoId". Both readers require the title key to be present and fall back to -1 when videoId is
 * absent.
 */
package digital.wmt.mobile.android.scgamecocks.ui.videos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoActivityArgs(
  val title: String?,
  val videoId: Long = -1L
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putLong("videoId", this.videoId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("videoId", this.videoId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoActivityArgs {
      bundle.classLoader = VideoActivityArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // Only the key's presence is checked, so a title key mapped to null gives a null title
        // instead of an error.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __videoId : Long
      if (bundle.containsKey("videoId")) {
        __videoId = bundle.getLong("videoId")
      } else {
        // Same -1 as the constructor default, so an absent id and an omitted argument look alike
        // to callers.
        __videoId = -1L
      }
      return VideoActivityArgs(__title, __videoId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoActivityArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __videoId : Long
      if (savedStateHandle.contains("videoId")) {
        // The handle can hold an explicit null under the key, which a non-null Long cannot take,
        // so that case throws instead of defaulting.
        __videoId = savedStateHandle["videoId"] ?: throw
            IllegalArgumentException("Argument \"videoId\" of type long does not support null values")
      } else {
        __videoId = -1L
      }
      return VideoActivityArgs(__title, __videoId)
    }
  }
}
