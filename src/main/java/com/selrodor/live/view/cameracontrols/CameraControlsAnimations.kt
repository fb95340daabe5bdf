/*
 * Loads the camera-control animations once from the given context, so the controls reuse the same
 * Animation objects instead of loading them on each use.
 */
package com.selrodor.live.view.cameracontrols

import android.content.Context
import android.view.animation.Animation
import com.selrodor.live.R
import com.selrodor.live.extension.loadAnimation

/**
 * Contains animations which are used in camera controls.
 */
class CameraControlsAnimations(context: Context) {

    val cameraButtonPressAnimation = context.loadAnimation(R.anim.cue_take_photo_button_pressed_animation)
    val recordingStartedAnimation: Animation
    val recordingEndedAnimation: Animation
    val cameraFrontBackSwitchedAnimation: Animation

    init {
        recordingStartedAnimation = context.loadAnimation(R.anim.cue_video_recording_started_animation).apply {
            // fillAfter keeps the view in the animation's final state after it ends rather than
            // snapping back; the press animation above is left as loaded.
            fillAfter = true
        }
        recordingEndedAnimation = context.loadAnimation(R.anim.cue_video_recording_ended_animation).apply {
            fillAfter = true
        }
        cameraFrontBackSwitchedAnimation =
            context.loadAnimation(R.anim.cue_camera_front_back_switched_animation).apply {
                fillAfter = true
            }
    }
}
