package com.selrodor.live;

import androidx.annotation.Nullable;

/**
 * What the light show's fragments tell their activity.
 */
public interface CUEActivityListener {
    void onLightShowInstructionsSelected();

    /**
     * A page of the drawer is shown; null means the live light show.
     */
    void onNavigationFragmentShown(@Nullable Integer navigationPosition);
}
