/*
 * Light-show request of type 6 holding a parsed link and whether to ask first, built from a flash
 * URL.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.net.Uri;

/**
 * Opens uri, after asking when showDialog.
 */
public class LinkRequest extends CUELightShowRequest {
    public final Uri uri;
    public final boolean showDialog;

    public LinkRequest(Uri uri, boolean showDialog) {
        super(6);
        this.uri = uri;
        this.showDialog = showDialog;
    }
}
