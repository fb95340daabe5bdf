package com.selrodor.live.viewmodel.lightshow;

import android.view.animation.Animation;

import androidx.annotation.Nullable;

/**
 * Shows the image at url (or only animates the current one), then leaves it with visibilityAfter.
 */
public class ImageRequest extends CUELightShowRequest {
    @Nullable public final String url;
    @Nullable public final Animation animation;
    public final int visibilityAfter;

    public ImageRequest(@Nullable String url, @Nullable Animation animation, int visibilityAfter) {
        super(8);
        this.url = url;
        this.animation = animation;
        this.visibilityAfter = visibilityAfter;
    }
}
