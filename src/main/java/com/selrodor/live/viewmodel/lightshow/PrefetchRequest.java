package com.selrodor.live.viewmodel.lightshow;

/**
 * Downloads the resource at url ahead of its use.
 */
public class PrefetchRequest extends CUELightShowRequest {
    public final String url;

    public PrefetchRequest(String url) {
        super(10);
        this.url = url;
    }
}
