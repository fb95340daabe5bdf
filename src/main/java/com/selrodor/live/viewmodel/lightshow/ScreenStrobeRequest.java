package com.selrodor.live.viewmodel.lightshow;

/**
 * Screen flicker through colors picked by probability, one sweep per duration ms, for time ms.
 */
public class ScreenStrobeRequest extends CUELightShowRequest {
    public final long duration;
    public final long time;
    public final int[] colors;
    public final float[] probabilities;

    public ScreenStrobeRequest(long duration, long time, int[] colors, float[] probabilities) {
        super(12);
        this.duration = duration;
        this.time = time;
        this.colors = colors;
        this.probabilities = probabilities;
    }
}
