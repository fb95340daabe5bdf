/*
 * Builds animators that drive a View's background colour and wraps each one in a
 * CycleAnimationRepeater, which is both the animator's listener and the controller returned to
 * callers. start(view) runs the first pass. When a pass ends, a repeating controller posts a task
 * to a main-thread Handler after a pause, and that task alternately reverses and replays the
 * animator. stopAt arms stop colours that are checked at once and before every later pass; a match
 * ends the cycling and reports the colour reached. A non-repeating controller reports its colour
 * when its single pass ends.
 */
package com.selrodor.live.utils.cue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import java.util.Random;

public class ObjectAnimatorUtils {

    /**
     * A null start in the Animation falls back to nextFrom. The cycle is the full period, so a
     * duration of 500 and a cycle of 2000 leave a 1500 ms pause between passes.
     */
    public static AnimatorController create(View view, Animation animation, @ColorInt int nextFrom) {
        Integer from = animation.start;
        return ObjectAnimatorUtils.create(view, from != null ? from : nextFrom, animation.end, animation.duration, animation.cycle, animation.repeat);
    }

    /**
     * Same as create but with the endpoints swapped, so the pass runs from end back towards start
     * or nextFrom.
     */
    public static AnimatorController createReversed(View view, Animation animation, @ColorInt int nextFrom) {
        Integer from = animation.start;
        return ObjectAnimatorUtils.create(view, animation.end, from != null ? from : nextFrom, animation.duration, animation.cycle, animation.repeat);
    }

    /**
     * The view steps through 100 weighted random colours in one pass of the given duration, and
     * that same duration is also the pause before each repeated pass.
     */
    public static AnimatorController create(View view, @ColorInt int[] colors, float[] percentages, long duration, boolean repeat) {
        Integer[] generatedColors = generateRandomColors(colors, percentages);

        ObjectAnimator animator = ObjectAnimator
                .ofObject(view, "backgroundColor", new ArgbEvaluator(), generatedColors)
                .setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setAutoCancel(true);
        CycleAnimationRepeater repeater = new CycleAnimationRepeater(animator, duration, repeat);
        animator.addListener(repeater);
        return repeater;
    }

    /**
     * Picks each of the 100 colours by walking percentages from the last entry and summing weights
     * until the random value exceeds one minus the sum. With colours A, B, C and percentages 0.5,
     * 0.3, 0.2, a value above 0.8 picks C, above 0.5 picks B, and anything else picks A.
     * percentages[0] is never read, so colors[0] takes whatever probability remains, and colors
     * needs at least as many entries as percentages.
     */
    public static Integer[] generateRandomColors(int[] colors, float[] percentages) {
        int NUMBER_OF_COLORS = 100;
        Integer[] generateColors = new Integer[NUMBER_OF_COLORS];
        // Seeded from the clock, so calls made in the same millisecond produce the same sequence.
        Random r = new Random(System.currentTimeMillis());

        for (int i = 0; i < NUMBER_OF_COLORS; ++i) {
            float rand = r.nextFloat();
            float top = 0;
            int color = colors[0];
            //we consider only n-1 colors, because previous 1-th color is in fact a default (init) color!
            for (int j = 0; j < percentages.length - 1; ++j) {
                top += percentages[percentages.length - j - 1];
                if (rand > (1 - top)) {
                    color = colors[percentages.length - j - 1];
                    break;
                }
            }
            generateColors[i] = color;
        }
        return generateColors;
    }

    public static AnimatorController create(View view,
                                            @ColorInt int from,
                                            @ColorInt int to,
                                            long oneWayDuration,
                                            long cycleDuration,
                                            boolean repeat) {
        ObjectAnimator animator = ObjectAnimator
                .ofObject(view, "backgroundColor", new ArgbEvaluator(), from, to)
                .setDuration(oneWayDuration);
        animator.setInterpolator(new LinearInterpolator());
        // Starting this animator cancels any other running ObjectAnimator on the same view's
        // backgroundColor, so a new show replaces an old one.
        animator.setAutoCancel(true);
        // The repeater waits only for the part of the cycle that the pass did not use.
        CycleAnimationRepeater repeater = new CycleAnimationRepeater(animator, cycleDuration - oneWayDuration, repeat);
        animator.addListener(repeater);
        return repeater;
    }

    public interface AnimatorController {
        void start(View view);

        void stopAt(@ColorInt int[] color);

        boolean isRunning();

        void setAnimatorListener(@Nullable OnAnimatorListener listener);

        interface OnAnimatorListener {
            void onAnimatorStopped(@ColorInt int color);
        }
    }

    public static class CycleAnimationRepeater extends AnimatorListenerAdapter implements AnimatorController {

        public final ObjectAnimator mAnimator;
        /**
         * Each repeater owns its own handler, so clearing it in checkStop removes only this
         * repeater's pending passes.
         */
        public final Handler mCycleHandler = new Handler(Looper.getMainLooper());
        public final Runnable mCycleTask = new Runnable() {
            @Override
            public void run() {
                if (checkStop()) {
                    return;
                }

                // mDirection starts false and the first pass runs forward through start(view), so
                // the first scheduled pass reverses, the next plays forward, and so on.
                if (mDirection) {
                    mAnimator.start();
                } else {
                    mAnimator.reverse();
                }
                mDirection = !mDirection;
            }
        };
        public final long mCycle;
        public boolean mDirection = false;
        public final boolean mRepeat;

        public boolean mIsRunning;
        public OnAnimatorListener mListener;

        public int[] mStopColor;

        public CycleAnimationRepeater(ObjectAnimator animator, long cycle, boolean repeat) {
            mAnimator = animator;
            mCycle = cycle;
            mRepeat = repeat;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clears any start delay so the replay or reverse begins as soon as the handler task
            // runs.
            animation.setStartDelay(0);
            if (mRepeat) {
                mCycleHandler.postDelayed(mCycleTask, mCycle);
            } else {
                mIsRunning = false;
                if (mListener != null) {
                    // The animated values were supplied as Integers, so the current value casts
                    // back to Integer.
                    int currentColor = (Integer) mAnimator.getAnimatedValue();
                    mListener.onAnimatorStopped(currentColor);
                }
            }
        }

        @Override
        public void start(View view) {
            CUELogger.INSTANCE.d("LightShowUtils", "start", null);
            mIsRunning = true;
            mAnimator.start();
            // Stores the controller as the view's tag, replacing any tag already set.
            view.setTag(this);
        }

        @Override
        public void stopAt(@ColorInt int[] color) {
            mStopColor = color;
            // Checks right away; if the current colour does not match, the check runs again before
            // each later pass.
            checkStop();
        }

        public final boolean checkStop() {
            if (mStopColor == null) {
                return false;
            }
            // Only pending passes are dropped; a pass that is already running is not cancelled.
            int currentColor = (Integer) mAnimator.getAnimatedValue();
            for (int c : mStopColor) {
                if (currentColor == c) {
                    mIsRunning = false;
                    if (mListener != null) {
                        mListener.onAnimatorStopped(currentColor);
                    }
                    mCycleHandler.removeCallbacksAndMessages(null);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isRunning() {
            return mIsRunning;
        }

        @Override
        public void setAnimatorListener(@Nullable OnAnimatorListener listener) {
            mListener = listener;
        }
    }

    public static class Animation {
        public final int end;
        public final Integer start;
        public final long duration;
        public final long cycle;
        public final boolean repeat;

        /**
         * Non-cycling animation with a cycle of 0 and no repeat.
         */
        public Animation(Integer start, int end, long duration) {
            this(start, end, duration, 0, false);
        }

        public Animation(Integer start, int end, long duration, long cycle, boolean repeat) {
            this.start = start;
            this.end = end;
            this.duration = duration;
            this.cycle = cycle;
            this.repeat = repeat;
        }
    }
}
