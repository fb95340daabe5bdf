package com.selrodor.live.utils.cue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.selrodor.live.model.lightshow.LightShow;

import java.io.File;
import java.io.IOException;

/**
 * Carries out light show requests on views, the vibrator and the media player.
 */
public final class LightShowUtils {
    private static final String TAG = "LightShowUtils";
    private static final long VIBRATION_MS = 500;

    private LightShowUtils() {
    }

    /**
     * Shows the image at url (the cached copy when there is one), then runs the animation.
     */
    public static void setImageWithAnimation(@NonNull ImageView view, @NonNull String url, @Nullable Animation animation, int visibilityAfter) {
        File cached = CUECacheUtils.getCachedFile(view.getContext(), url);
        Glide.with(view).load(cached != null ? cached : url).into(view);
        startAnimation(view, animation, visibilityAfter);
    }

    /**
     * Runs the animation on the view and gives it visibilityAfter when it ends (at once without an
     * animation).
     */
    public static void startAnimation(@NonNull View view, @Nullable Animation animation, int visibilityAfter) {
        if (animation == null) {
            view.setVisibility(visibilityAfter);
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) { }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(visibilityAfter);
            }

            @Override
            public void onAnimationRepeat(Animation a) { }
        });
        view.startAnimation(animation);
    }

    /**
     * Animates the background color. With override the animation starts from its own start color;
     * without, it starts from the color the view shows now (the primary color when it has none).
     */
    public static void backgroundColorTransition(@NonNull View view, @NonNull ObjectAnimatorUtils.Animation animation, @ColorInt int primaryColor, boolean override) {
        int current = currentColor(view, primaryColor);
        ObjectAnimatorUtils.Animation next = override ? animation
                : new ObjectAnimatorUtils.Animation(null, animation.end, animation.duration, animation.cycle, animation.repeat);
        ObjectAnimatorUtils.create(view, next, current).start(view);
    }

    /**
     * Flickers the background through colors picked by probability, one sweep every duration ms,
     * and stops on one of the colors once time ms have passed.
     */
    public static void screenStrobeTransition(@NonNull View view, long duration, long time, @NonNull int[] colors, @NonNull float[] probabilities) {
        if (colors.length == 0) return;
        ObjectAnimatorUtils.AnimatorController controller =
                ObjectAnimatorUtils.create(view, colors, probabilities, duration, time > duration);
        controller.start(view);
        view.postDelayed(() -> controller.stopAt(colors), time);
    }

    /**
     * Asks before opening the link, with the light show's alert texts.
     */
    public static void presentURLRedirectAlert(@NonNull Context context, @NonNull Uri uri, @Nullable LightShow lightShow) {
        String title = lightShow != null ? lightShow.getAlertTitle() : null;
        String body = lightShow != null ? lightShow.getAlertBody() : null;
        String button = lightShow != null ? lightShow.getAlertButtonTitle() : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(body) ? uri.toString() : body)
                .setNegativeButton(android.R.string.cancel, null);
        Runnable open = () -> context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        if (TextUtils.isEmpty(button)) {
            builder.setPositiveButton(android.R.string.ok, (d, w) -> open.run());
        } else {
            builder.setPositiveButton(button, (d, w) -> open.run());
        }
        builder.show();
    }

    @SuppressWarnings("deprecation")
    public static void vibrate(@NonNull Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATION_MS);
        }
    }

    /**
     * Plays the cached sound of url as if it had started at startTime (device clock, ms): a past
     * start seeks into it, a future one waits. duration > 0 stops it after that many ms of the
     * sound's own time. Returns null when the sound is not cached yet or cannot be played.
     */
    @Nullable
    public static MediaPlayer playMp3(@NonNull Context context, @NonNull String url, float volume, long startTime, long duration) {
        File file = CUECacheUtils.getCachedFile(context, url);
        if (file == null) {
            CUELogger.INSTANCE.i(TAG, "Sound is not cached yet: " + url, null);
            return null;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getPath());
            player.setVolume(volume, volume);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            CUELogger.INSTANCE.w(TAG, "Cannot play " + url, e);
            player.release();
            return null;
        }

        long offset = System.currentTimeMillis() - startTime;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable start = () -> {
            try {
                player.start();
            } catch (IllegalStateException e) {
                // released before its start
            }
        };
        if (offset > 0) {
            player.seekTo((int) offset);
            start.run();
        } else {
            handler.postDelayed(start, -offset);
        }
        if (duration > 0) {
            handler.postDelayed(() -> {
                try {
                    player.pause();
                } catch (IllegalStateException e) {
                    // already released
                }
            }, duration - Math.max(offset, 0) + Math.max(-offset, 0));
        }
        return player;
    }

    @ColorInt
    private static int currentColor(View view, @ColorInt int fallback) {
        Drawable background = view.getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : fallback;
    }
}
