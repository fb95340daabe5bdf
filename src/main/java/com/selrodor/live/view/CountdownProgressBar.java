/*
 * Progress bar whose secondaryProgress layer is tinted with a base colour while progress is below
 * the expiring threshold, and with an expiring colour from the threshold up; every setProgress
 * re-evaluates the choice. The progress layer can be tinted separately, and INVALID_COLOR leaves a
 * layer's tint unchanged.
 */
package com.selrodor.live.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public class CountdownProgressBar extends ProgressBar {

    /**
     * As an int, -1 is also opaque white, so that colour is treated as no tint.
     */
    public static final int INVALID_COLOR = -1;

    public int mBackgroundColor = INVALID_COLOR;

    @ColorInt
    public int mCurrentBackgroundColor = INVALID_COLOR;

    public int mExpiringBackgroundColor = INVALID_COLOR;

    /**
     * Starts at 0, so any non-negative progress picks the expiring colour until a threshold is
     * set. With a threshold of 30, progress 10 uses the base colour and progress 40 the expiring
     * one.
     */
    public int mExpiringTimeout;

    public CountdownProgressBar(Context context) {
        super(context);
    }

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CountdownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CountdownProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setProgressColor(@ColorInt int color) {
        // The progress drawable must be a LayerDrawable, or the cast throws.
        LayerDrawable ld = (LayerDrawable) getProgressDrawable();
        Drawable drawable = ld.findDrawableByLayerId(android.R.id.progress);
        if (color != INVALID_COLOR) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Does not call super, so the view's own background stays unchanged; the colour only feeds the
     * secondary layer's tint.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        mBackgroundColor = color;
        // Re-applies the current progress so the new colour takes effect at once.
        setProgress(getProgress());
    }

    public void setTimeExpiringColor(@ColorInt int color) {
        mExpiringBackgroundColor = color;
        setProgress(getProgress());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        checkExpiringTimeout(progress);
    }

    public final void checkExpiringTimeout(int progress) {
        int desiredColor = progress < mExpiringTimeout ? mBackgroundColor : mExpiringBackgroundColor;
        // Cached so the drawable is touched only when the chosen colour changes.
        if (mCurrentBackgroundColor == desiredColor) {
            return;
        }
        mCurrentBackgroundColor = desiredColor;
        LayerDrawable ld = (LayerDrawable) getProgressDrawable();
        Drawable drawable = ld.findDrawableByLayerId(android.R.id.secondaryProgress);
        if (desiredColor != INVALID_COLOR) {
            DrawableCompat.setTint(drawable, desiredColor);
        }
    }

    public void resetTimeExpiringTimeout() {
        // No progress value reaches this, so the base colour stays. Like the setter, it takes
        // effect only on the next setProgress.
        mExpiringTimeout = Integer.MAX_VALUE;
    }

    public void setTimeExpiringTimeout(int expiringTimeout) {
        mExpiringTimeout = expiringTimeout;
    }
}
