/*
 * Gson-mapped list of live-manager triggers plus their service, exposed as a CUETriggerable of
 * type 5, the same type that CUETone.live uses.
 */
package com.selrodor.live.model.live;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveController implements CUETriggerable{

    @SerializedName("liveManagerTriggers")
    private List<CUELiveTrigger> triggers;
    @SerializedName("service")
    private CUEService service;

    /**
     * Returns the list as parsed, which is null when the JSON lacks the key.
     */
    public List<CUELiveTrigger> getTriggers() {
        return triggers;
    }

    @Override
    public long getLength() {
        // Has no fixed end; adding any positive value to this overflows.
        return Long.MAX_VALUE;
    }

    @Override
    public CUEService getService() {
        return service;
    }

    @Override
    public int getType() {
        return 5;
    }
}
