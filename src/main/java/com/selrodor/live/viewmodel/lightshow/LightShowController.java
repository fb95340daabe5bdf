/*
 * Schedules a light show's flashes against the wall clock on the main thread. startLightShow
 * replaces any running ShowHandler. The handler's prepare step reports finished flashes of the
 * current section as skipped, then chains one delayed message per flash, each scheduling the next.
 * After the last index it sends an end message 200 ms later. stopLightShow removes pending
 * messages, which breaks the chain.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.utils.cue.CUELogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Set;

public class LightShowController {
    public static final String TAG = "LightShowController";
    /**
     * Milliseconds between scheduling past the last flash and delivering LS_END.
     */
    public static final int END_LIGHTSHOW_DELAY = 200;

    public LightShow mLightShow;
    public final OnLightShowEventListener mListener;
    public ShowHandler mShowHandler;

    public LightShowController(@NonNull OnLightShowEventListener listener) {
        mListener = listener;
    }

    public void startLightShow(@NonNull LightShow lightShow, long startTime, @Nullable String sectionId) {
        // Removes the old handler's queued messages, so the previous show's flashes stop firing
        // before the new handler starts.
        stopLightShow();
        mLightShow = lightShow;
        // The main looper makes every listener callback run on the main thread, which the view
        // model's setValue needs.
        mShowHandler = new ShowHandler(lightShow, startTime, sectionId, Looper.getMainLooper(), mListener);
        mShowHandler.start();
    }

    public void stopLightShow() {
        mLightShow = null;
        if (mShowHandler != null) {
            // Release only removes queued messages; there is no other stop flag, so a message
            // already being handled still completes.
            mShowHandler.release();
            mShowHandler = null;
        }
    }

    public LightShow getLightShow() {
        return mLightShow;
    }

    public interface OnLightShowEventListener {
        void onLightShowEvent(LightShowEvent event);
        void onLightShowSkipped(LightShowEvent event);
    }

    public static class ShowHandler extends Handler {
        public final static int MSG_PREPARE = 1;
        public final static int MSG_NEXT_FLASH = 3;
        public final static int MSG_END = 4;

        public final OnLightShowEventListener mListener;
        public final LightShow mLightShow;
        /**
         * Wall-clock milliseconds; each flash's start time is an offset added to it.
         */
        public final long mStartTime;
        public final String mSection;

        public ShowHandler(LightShow lightShow, long startTime, @Nullable String sectionId, Looper looper, OnLightShowEventListener listener) {
            super(looper);
            mLightShow = lightShow;
            mStartTime = startTime;
            mSection = sectionId;
            mListener = listener;
        }

        public void start() {
            sendEmptyMessage(MSG_PREPARE);
        }

        public void release() {
            removeCallbacksAndMessages(null);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREPARE:
                    List<Flash> sequence = mLightShow.getSequence();

                    // Report flashes of the current section that already ended and continue after the last of them
                    int skipped = 0;
                    // Every ended flash of the section moves skipped past its own index. For
                    // example, if end offsets are 1,000, 2,000 and 5,000 and the show began 3,000
                    // ms ago, the first two are reported and playback resumes at index 2.
                    // Out-of-section flashes before that point are bypassed without being
                    // reported.
                    for(int i = 0; i < sequence.size(); i++) {
                        Flash flash = sequence.get(i);
                        if (!isCurrentSectionFlash(flash)) {
                            continue;
                        }

                        final long endTime = mStartTime + flash.getStartTime() + flash.getDuration();
                        // The comparison is strict, so a flash ending exactly now is still
                        // scheduled.
                        if (now() > endTime) {
                            mListener.onLightShowSkipped(new LightShowEvent(mLightShow, LightShowEvent.LS_FLASH, flash));
                            skipped = i + 1;
                        }
                    }

                    CUELogger.INSTANCE.i(TAG, "skip " + skipped + " flashes", null);
                    // Even a zero-delay message is only queued, so the listener receives LS_START
                    // below before any flash.
                    requestNextFlash(skipped);

                    mListener.onLightShowEvent(new LightShowEvent(mLightShow, LightShowEvent.LS_START, null));
                    break;
                case MSG_NEXT_FLASH:
                    // arg1 carries the flash's index, so the next one can be looked up.
                    int index = msg.arg1;

                    Flash flash = (Flash)msg.obj;
                    // Flashes outside the section are not delivered, but the chain still moves on
                    // to the next index.
                    if (!isCurrentSectionFlash(flash)) {
                        CUELogger.INSTANCE.i(TAG, "skip " + index + " flashes. not in a section", null);
                        requestNextFlash(index + 1);
                        break;
                    }

                    mListener.onLightShowEvent(new LightShowEvent(mLightShow, LightShowEvent.LS_FLASH, flash));
                    // Each delay is computed from the fixed start time, so lateness in handling
                    // one message does not add up over later flashes.
                    requestNextFlash(index + 1);
                    break;
                case MSG_END:
                    mListener.onLightShowEvent(new LightShowEvent(mLightShow, LightShowEvent.LS_END, null));
                    break;
            }
        }

        /**
         * A flash with no sections plays in any section, or with none. A flash with sections needs
         * a non-null id that it contains: {"a"} fails with a null id and passes with "a".
         */
        public final boolean isCurrentSectionFlash(Flash flash) {
            Set<String> sections = flash.getSections();

            if (!sections.isEmpty() && mSection == null) {
                return false;
            } else if (sections.isEmpty() || sections.contains(mSection)) {
                return true;
            }

            return false;
        }

        public final void requestNextFlash(int index) {
            List<Flash> flashes = mLightShow.getSequence();
            if (index >= flashes.size()) {
                sendEmptyMessageDelayed(MSG_END, END_LIGHTSHOW_DELAY);
                return;
            }

            Flash flash = flashes.get(index);
            // The delay is negative when the flash start has passed, and Handler treats a negative
            // delay as zero, so the flash is sent at once.
            long delay = mStartTime + flash.getStartTime() - now();

            Message msg = obtainMessage();
            msg.what = MSG_NEXT_FLASH;
            msg.arg1 = index;
            msg.obj = flash;
            sendMessageDelayed(msg, delay);
        }

        public final long now() {
            return System.currentTimeMillis();
        }
    }

    /**
     * Immutable value handed to the listener; ShowHandler passes a null flash for LS_START and
     * LS_END.
     */
    public static class LightShowEvent {
        public static final int LS_START = 0;
        public static final int LS_FLASH = 1;
        public static final int LS_END = 2;

        @IntDef({LS_START, LS_FLASH, LS_END})
        @Retention(RetentionPolicy.SOURCE)
        public @interface LightShowEventType {}

        public final LightShow mLightShow;
        public final @LightShowEventType int mType;
        public final @Nullable Flash mFlash;

        public LightShowEvent(LightShow lightShow, @LightShowEventType int type, @Nullable Flash flash) {
            mLightShow = lightShow;
            mType = type;
            mFlash = flash;
        }

        public @Nullable Flash getFlash() {
            return mFlash;
        }

        public LightShow getLightShow() {
            return mLightShow;
        }

        public @LightShowEventType int getType() {
            return mType;
        }
    }
}
