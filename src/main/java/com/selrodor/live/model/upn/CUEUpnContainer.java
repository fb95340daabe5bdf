/*
 * Gson-mapped wrapper that pairs a service with its notification payload, read from the "upnJson"
 * key, and presents them as a CUETriggerable reporting type 1 and the largest long as its length.
 */
package com.selrodor.live.model.upn;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

public class CUEUpnContainer implements CUETriggerable {

    @SerializedName("service")
    private CUEService mService;

    @SerializedName("upnJson")
    private CUEUpn mUpn;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public CUEService getService() {
        return mService;
    }

    @Override
    public long getLength() {
        return Long.MAX_VALUE;
    }

    public CUEUpn getUpn() {
        return mUpn;
    }
}
