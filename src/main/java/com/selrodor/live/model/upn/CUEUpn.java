/*
 * Gson-mapped notification payload: each field is filled from the JSON key in its annotation, and
 * the getters hand the values back, turning the seconds-based cooldown and auto-swipe duration
 * into milliseconds. Keep stops code shrinkers from stripping fields that are only read through
 * reflection.
 */
package com.selrodor.live.model.upn;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Keep
public class CUEUpn {
    @SerializedName("autoSwipe")
    private boolean mAutoSwipe;
    @SerializedName("autoSwipeDuration_seconds")
    private float mAutoSwipeDuration;
    @SerializedName("bleBody")
    private String mBleBody;
    @SerializedName("bleEnabled")
    private boolean mBleEnabled;
    /**
     * Starts as true, so a payload without this key shows on tap; an explicit JSON null leaves the
     * field null, which getBleShowUpnOnTap reports as false.
     */
    @SerializedName("bleShowOnTap")
    private Boolean mBleShowUpnOnTap = true;
    @SerializedName("bleSubtitle")
    private String mBleSubtitle;
    @SerializedName("bleTitle")
    private String mBleTitle;
    @SerializedName("buttons")
    private List<CUEUpnButton> mButtons;
    /**
     * Boxed so a missing key stays null and can be told apart from zero.
     */
    @SerializedName("cooldown_seconds")
    private Float mCooldown;
    @SerializedName("images")
    private List<String> mImages;
    @SerializedName("latitude")
    private double mLat;
    @SerializedName("longitude")
    private double mLng;
    @SerializedName("locationSubtitle")
    private String mLocationSubtitle;
    @SerializedName("locationTitle")
    private String mLocationTitle;
    @SerializedName("type")
    private String mType;
    @SerializedName("url")
    private String mUrl;

    /**
     * Converts seconds to whole milliseconds, truncating: 1.5 gives 1500 and 0.0004 gives 0. A
     * missing cooldown gives -1.
     */
    public long getCooldown() {
        return mCooldown != null ? (long) (mCooldown * 1000) : -1;
    }

    @Nullable
    public List<String> getImages() {
        // Read-only view over the parsed list, so callers cannot add or remove images; null stays
        // null.
        return mImages == null ? null : Collections.unmodifiableList(mImages);
    }

    public boolean getBleShowUpnOnTap(){
        return mBleShowUpnOnTap != null && mBleShowUpnOnTap;
    }

    /**
     * The field is primitive, so a missing key reads as 0 ms; 2.25 seconds gives 2250.
     */
    public long getAutoSwipeDuration() {
        return (long) (mAutoSwipeDuration * 1000);
    }

    public String getBleBody() {
        return mBleBody;
    }

    public String getBleSubtitle() {
        return mBleSubtitle;
    }

    public String getBleTitle() {
        return mBleTitle;
    }

    public List<CUEUpnButton> getButtons() {
        return mButtons;
    }

    public double getLat() {
        return mLat;
    }

    public double getLng() {
        return mLng;
    }

    public String getLocationSubtitle() {
        return mLocationSubtitle;
    }

    public String getLocationTitle() {
        return mLocationTitle;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isAutoSwipe() {
        return mAutoSwipe;
    }

    public boolean isBleEnabled() {
        return mBleEnabled;
    }
}
