package com.selrodor.live.viewmodel.lightshow;

/**
 * Handles trigger as if it had been heard.
 */
public class TriggerRequest extends CUELightShowRequest {
    public final String trigger;

    public TriggerRequest(String trigger) {
        super(4);
        this.trigger = trigger;
    }
}
