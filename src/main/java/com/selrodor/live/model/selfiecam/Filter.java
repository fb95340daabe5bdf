package com.selrodor.live.model.selfiecam;

import com.google.gson.annotations.SerializedName;

/**
 * A selfie-cam frame: a title and the image drawn over the photo.
 */
public class Filter {
    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
