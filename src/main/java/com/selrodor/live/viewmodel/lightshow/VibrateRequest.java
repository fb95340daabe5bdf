/*
 * Light-show request of type 5 that carries nothing beyond its type.
 */
package com.selrodor.live.viewmodel.lightshow;

public class VibrateRequest extends CUELightShowRequest {
    public VibrateRequest() {
        super(5);
    }
}
