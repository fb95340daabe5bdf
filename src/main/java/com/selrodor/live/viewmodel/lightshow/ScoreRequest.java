package com.selrodor.live.viewmodel.lightshow;

/**
 * Submits a score for the show; the first winners ranks win the prize form.
 */
public class ScoreRequest extends CUELightShowRequest {
    public final int winners;

    public ScoreRequest(int winners) {
        super(11);
        this.winners = winners;
    }
}
