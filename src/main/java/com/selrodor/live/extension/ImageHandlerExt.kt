package com.selrodor.live.extension

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the image at url into the view, with an optional placeholder while it loads.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int?) {
    var request = Glide.with(this).load(url)
    if (placeholder != null) request = request.placeholder(placeholder)
    request.into(this)
}

/**
 * Drops the images held in memory.
 */
fun Context.cleanCache() {
    Glide.get(this).clearMemory()
}
