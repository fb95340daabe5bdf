package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.Nullable;

/**
 * Torch strobe: starts after delay ms (on) and ends after delay + duration ms, blinking every
 * period ms; off ends it at once. Null fields leave that part unchanged.
 */
public class StrobeRequest extends CUELightShowRequest {
    @Nullable public final Boolean on;
    @Nullable public final Long delay;
    @Nullable public final Long duration;
    @Nullable public final Integer period;

    public StrobeRequest(@Nullable Boolean on, @Nullable Long delay, @Nullable Long duration, @Nullable Integer period) {
        super(2);
        this.on = on;
        this.delay = delay;
        this.duration = duration;
        this.period = period;
    }
}
