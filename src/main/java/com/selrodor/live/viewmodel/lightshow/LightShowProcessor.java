/*
 * Converts one light-show Flash into at most one request, choosing the request class by the
 * flash's numeric type and copying the fields that type uses. prepareRequest, which
 * LightShowFlashController calls for skipped flashes, returns a one-element array, or null when a
 * required field is missing, a color does not parse or the type is unknown. Image flashes get an
 * Android alpha animation built from the flash's animation name and duration.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.utils.cue.CUELogger;
import com.selrodor.live.utils.cue.ObjectAnimatorUtils;

import java.util.List;

/**
 * Turns the flashes of a light show into requests, one per flash, by the flash's type.
 */
public class LightShowProcessor extends LightShowFlashProcessor {
    private static final String TAG = "LightShowProcessor";
    /**
     * Length of one blink fade in ms; a blink repeats it to fill the flash duration.
     */
    private static final long BLINK_MS = 250;

    public LightShowProcessor(@NonNull LightShowFlashController.OnLightShowActionListener listener) {
        super(listener);
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Nullable
    @Override
    public CUELightShowRequest[] prepareRequest(@NonNull Flash flash) {
        CUELightShowRequest request;
        // Color.parseColor throws IllegalArgumentException on a color string it cannot read, and
        // the whole flash then yields no request.
        try {
            request = createRequest(flash);
        } catch (IllegalArgumentException e) {
            // a color that does not parse
            CUELogger.INSTANCE.w(TAG, "Bad flash of type " + flash.getType(), e);
            return null;
        }
        return request != null ? new CUELightShowRequest[]{request} : null;
    }

    @Nullable
    private CUELightShowRequest createRequest(@NonNull Flash flash) {
        // A zero duration means "until changed" for torch and strobe.
        Long duration = flash.getDuration() > 0 ? flash.getDuration() : null;
        // Only torch and strobe use the null-for-zero duration; the other types take the raw flash
        // duration.
        switch (flash.getType()) {
            case 1:
                return new TorchRequest(flash.isOn(), duration);
            case 2:
                // The strobe starts at once (delay 0) and blinks every flash period.
                return new StrobeRequest(flash.isOn(), 0L, duration, flash.getPeriod());
            case 3:
                return new ToneRequest(flash.getToneId());
            case 4:
                // Trigger, link, play and prefetch flashes that lack their string field produce no
                // request.
                return flash.getTrigger() != null ? new TriggerRequest(flash.getTrigger()) : null;
            case 5:
                return new VibrateRequest();
            case 6:
                return flash.getUrl() != null ? new LinkRequest(Uri.parse(flash.getUrl()), flash.isDialog()) : null;
            case 7:
                if (flash.getColor() == null) return null;
                // fromColor is optional and passed as null when absent; either color string can
                // make parseColor throw.
                Integer from = flash.getFromColor() != null ? Color.parseColor(flash.getFromColor()) : null;
                return new ColorRequest(new ObjectAnimatorUtils.Animation(from, Color.parseColor(flash.getColor()),
                        flash.getDuration(), flash.getCycle(), flash.isRepeat()), flash.isOverride());
            case 8:
                // url may be null, which gives a request that only animates the current image;
                // visibleAfter picks VISIBLE or INVISIBLE, never GONE.
                return new ImageRequest(flash.getUrl(), createAnimation(flash.getAnimation(), flash.getDuration()),
                        flash.isVisibleAfter() ? View.VISIBLE : View.INVISIBLE);
            case 9:
                return flash.getUrl() != null
                        ? new PlayRequest(flash.getUrl(), flash.getVolume(), flash.getStartTime(), flash.getDuration()) : null;
            case 10:
                return flash.getUrl() != null ? new PrefetchRequest(flash.getUrl()) : null;
            case 11:
                return new ScoreRequest(flash.getWinners());
            case 12:
                List<String> colors = flash.getColors();
                // An empty color list makes no screen strobe.
                if (colors.isEmpty()) return null;
                int[] colorValues = new int[colors.size()];
                for (int i = 0; i < colorValues.length; i++) {
                    colorValues[i] = Color.parseColor(colors.get(i));
                }
                List<Float> probabilities = flash.getProbabilities();
                float[] probabilityValues = new float[probabilities.size()];
                for (int i = 0; i < probabilityValues.length; i++) {
                    probabilityValues[i] = probabilities.get(i);
                }
                // The sweep is the period when one is given, else the whole duration. A period of
                // 200 with a duration of 2000 gives ten 200 ms sweeps over 2 s, while no period
                // gives a single 2000 ms sweep.
                long sweep = flash.getPeriod() != null ? flash.getPeriod() : flash.getDuration();
                return new ScreenStrobeRequest(sweep, flash.getDuration(), colorValues, probabilityValues);
            default:
                CUELogger.INSTANCE.w(TAG, "Unknown flash type " + flash.getType(), null);
                return null;
        }
    }

    /**
     * "fadeIn", "fadeOut" or "blink" over duration ms; null for none or an unknown name.
     */
    @Nullable
    private static Animation createAnimation(@Nullable String name, long duration) {
        // A missing name means no animation.
        if (name == null) return null;
        Animation animation;
        switch (name) {
            case "fadeIn":
                animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(duration);
                return animation;
            case "fadeOut":
                animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(duration);
                return animation;
            case "blink":
                animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(BLINK_MS);
                animation.setRepeatMode(Animation.REVERSE);
                // The repeat count fills the duration with 250 ms fades. For 1000 ms, 1000/250 − 1
                // = 3 repeats, so four runs alternate out and in. Anything under 500 ms gives 0
                // repeats: one 250 ms fade, even when the duration is shorter.
                animation.setRepeatCount((int) Math.max(0, duration / BLINK_MS - 1));
                return animation;
            // An unknown name gives no animation rather than an error.
            default:
                return null;
        }
    }
}
