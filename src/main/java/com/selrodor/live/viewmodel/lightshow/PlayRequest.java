package com.selrodor.live.viewmodel.lightshow;

/**
 * Plays the sound at url from startTime ms after the show's start, for duration ms (0: to its end).
 */
public class PlayRequest extends CUELightShowRequest {
    public final String url;
    public final float volume;
    public final long startTime;
    public final long duration;

    public PlayRequest(String url, float volume, long startTime, long duration) {
        super(9);
        this.url = url;
        this.volume = volume;
        this.startTime = startTime;
        this.duration = duration;
    }
}
