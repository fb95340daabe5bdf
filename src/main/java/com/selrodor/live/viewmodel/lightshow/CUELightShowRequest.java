package com.selrodor.live.viewmodel.lightshow;

/**
 * An action of a light show for the screen, the torch, the speaker or the app; type tells the
 * subclass (1 torch, 2 strobe, 3 tone, 4 trigger, 5 vibrate, 6 link, 7 color, 8 image, 9 play,
 * 10 prefetch, 11 score, 12 screen strobe).
 */
public abstract class CUELightShowRequest {
    public final int type;

    protected CUELightShowRequest(int type) {
        this.type = type;
    }
}
