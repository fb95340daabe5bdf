package com.selrodor.live.model.trivia;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

/**
 * A trivia game service. No screen plays it; it is only read from the CUE data.
 */
public class TriviaGame implements CUETriggerable {
    @SerializedName("service")
    private CUEService service;

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public CUEService getService() {
        return service;
    }

    @Override
    public long getLength() {
        return Long.MAX_VALUE;
    }
}
