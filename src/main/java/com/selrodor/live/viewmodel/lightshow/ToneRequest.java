package com.selrodor.live.viewmodel.lightshow;

/**
 * Starts the service with id toneId as if its tone had been heard.
 */
public class ToneRequest extends CUELightShowRequest {
    public final int toneId;

    public ToneRequest(int toneId) {
        super(3);
        this.toneId = toneId;
    }
}
