package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;

/**
 * Flashes of live triggers: like a light show's, acted on at once. Sounds and scores need a
 * running light show (its start time and service), so a live flash makes none.
 */
public class LiveModeProcessor extends LightShowProcessor {
    public LiveModeProcessor(@NonNull LightShowFlashController.OnLightShowActionListener listener) {
        super(listener);
    }

    @Override
    public int getMode() {
        return 5;
    }

    @Nullable
    @Override
    public CUELightShowRequest[] prepareRequest(@NonNull Flash flash) {
        if (flash.getType() == 9 || flash.getType() == 11) {
            return null;
        }
        return super.prepareRequest(flash);
    }
}
