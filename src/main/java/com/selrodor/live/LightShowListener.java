package com.selrodor.live;

import androidx.annotation.Nullable;

import com.selrodor.live.model.CUETone;

/**
 * Optional listener of an activity hosting a light show.
 */
public interface LightShowListener {
    void onLightShowStarted(@Nullable CUETone tone);

    void onLightShowEnded();

    void onLightShowCanceled(Boolean byUser);
}
