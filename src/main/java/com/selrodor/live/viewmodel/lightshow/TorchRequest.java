package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.Nullable;

/**
 * Torch on or off, for duration ms when given (then back), else until the next torch request.
 */
public class TorchRequest extends CUELightShowRequest {
    public final boolean on;
    @Nullable public final Long duration;

    public TorchRequest(boolean on, @Nullable Long duration) {
        super(1);
        this.on = on;
        this.duration = duration;
    }
}
