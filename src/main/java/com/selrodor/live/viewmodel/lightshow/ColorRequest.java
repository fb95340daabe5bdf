package com.selrodor.live.viewmodel.lightshow;

import com.selrodor.live.utils.cue.ObjectAnimatorUtils;

/**
 * Screen color animation; override starts it from its own start color instead of the color shown.
 */
public class ColorRequest extends CUELightShowRequest {
    public final ObjectAnimatorUtils.Animation animation;
    public final boolean override;

    public ColorRequest(ObjectAnimatorUtils.Animation animation, boolean override) {
        super(7);
        this.animation = animation;
        this.override = override;
    }
}
