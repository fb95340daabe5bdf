/*
 * Immutable pairing of a URL with a file name, readable through public final fields or getters.
 */
package com.selrodor.live.network;

public class RequestBundle {
    public final String mFilename;
    public final String mUrl;

    public RequestBundle(String pUrl, String pFileName) {
        mUrl = pUrl;
        mFilename = pFileName;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getUrl() {
        return mUrl;
    }
}
