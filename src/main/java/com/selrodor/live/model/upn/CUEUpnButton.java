/*
 * A UPN button's title and link as read by Gson; @Keep stops shrinking from removing or renaming
 * it.
 */
package com.selrodor.live.model.upn;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CUEUpnButton {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
