/*
 * Gson-mapped selfie camera setup: delay and duration in seconds, filters, share and forwarding
 * texts, images and the owning service. As a CUETriggerable it has type 3, and its length is the
 * delay plus the duration, both converted to milliseconds.
 */
package com.selrodor.live.model.selfiecam;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SelfieCam implements CUETriggerable {

    /**
     * Seconds as a float; getDelay converts it to milliseconds.
     */
    @SerializedName("delay")
    private float mDelay;

    @SerializedName("duration")
    private float mDuration;

    @SerializedName("hasNoFilterOption")
    private boolean mHasNoFilterOption;

    @SerializedName("shareText")
    private String mShareText;

    @SerializedName("service")
    private CUEService service;

    @SerializedName("filterJson")
    private List<Filter> mFilters;

    @SerializedName("forwardingTitle")
    private String mForwardingTitle;

    @SerializedName("forwardingBody")
    private String mForwardingBody;

    @SerializedName("forwardingURL")
    private String mForwardingURL;

    @SerializedName("titleText")
    private String mTitleText;

    @SerializedName("bottomImageURL")
    private String mBottomImageUrl;

    /**
     * Sums the two millisecond values: a delay of 1.5 and a duration of 10 give 1500 + 10000 =
     * 11500.
     */
    @Override
    public long getLength() {
        // whole experience
        return (getDelay() + getDuration());
    }

    public List<Filter> getFilters() {
        // Unlike LightShow, this returns null rather than an empty list when filterJson is absent,
        // so callers must check for null.
        return mFilters != null ? Collections.unmodifiableList(mFilters) : null;
    }

    public String getBottomImageUrl() {
        return mBottomImageUrl;
    }

    /**
     * Delay is stored in seconds
     *
     * @return convert delay to the ms
     */
    public long getDelay() {
        // The cast truncates toward zero: 0.0015 s becomes 1.5 and then 1 ms.
        return (long)(mDelay * 1000.f);
    }

    /**
     * Duration is stored in seconds
     *
     * @return duration in ms
     */
    public long getDuration() {
        // Same conversion and truncation as getDelay.
        return (long)(mDuration * 1000.f);
    }

    public String getForwardingBody() {
        return mForwardingBody;
    }

    public String getForwardingTitle() {
        return mForwardingTitle;
    }

    public String getForwardingURL() {
        return mForwardingURL;
    }

    @Override
    public CUEService getService() {
        return service;
    }

    public String getShareText() {
        return mShareText;
    }

    public String getTitleText() {
        return mTitleText;
    }

    @Override
    public int getType() {
        return 3;
    }

    public boolean hasNoFilterOption() {
        return mHasNoFilterOption;
    }
}
