/*
 * Both helpers resolve a resource through this context: one shows it as a short toast, the other
 * loads it as an Animation.
 */
package com.selrodor.live.extension

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.StringRes

fun Context.showToast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.loadAnimation(@AnimRes animation: Int): Animation = AnimationUtils.loadAnimation(this, animation)
