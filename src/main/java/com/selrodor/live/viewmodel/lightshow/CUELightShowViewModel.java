/*
 * Drives light show playback for the UI. playTone matches a detected tone either to a scheduled
 * light show or to a live controller trigger. LightShowController replays the show's flashes on
 * the main looper and calls back into processLightShowEvent and processSkippedFlash.
 * LightShowFlashController turns flashes into CUELightShowRequest values that are set on mRequest,
 * while mRunning reports when a show starts and ends.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.live.CUELiveTrigger;
import com.selrodor.live.model.live.LiveController;
import com.selrodor.live.utils.cue.CUEUtils;
import com.selrodor.live.viewmodel.base.SingleLiveEvent;
import com.selrodor.live.viewmodel.lightshow.LightShowController.LightShowEvent;
import com.selrodor.live.viewmodel.lightshow.LightShowController.OnLightShowEventListener;

import java.util.List;

public class CUELightShowViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> mRunning = new SingleLiveEvent<>();
    public final MutableLiveData<CUELightShowRequest> mRequest = new SingleLiveEvent<>();

    public final LightShowController mLightShowController;
    public final LightShowFlashController mLightShowFlashController;

    /**
     * Wall-clock milliseconds, because ShowHandler compares it with System.currentTimeMillis; it
     * is kept only so getStartTime can report it.
     */
    public long mStartTime;

    public CUELightShowViewModel(@NonNull Application app) {
        super(app);
        mLightShowController = new LightShowController(new OnLightShowEventListener() {
            @Override
            public void onLightShowSkipped(LightShowEvent event) {
                processSkippedFlash(event);
            }

            @Override
            public void onLightShowEvent(LightShowEvent event) {
                processLightShowEvent(event);
            }
        });

        // Requests go straight to setValue, so the flash controller has to call back on the main
        // thread. Flashes coming from ShowHandler do, since it runs on the main looper.
        mLightShowFlashController = new LightShowFlashController(mRequest::setValue);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removes the handler's queued messages, so no flash fires after the view model is
        // cleared.
        resetLightShow();
    }

    public LightShow getLightShow() {
        return mLightShowController.getLightShow();
    }

    public final void startLightShow(@NonNull LightShow lightShow, long startTime, @Nullable String sectionId) {
        mStartTime = startTime;
        mLightShowController.startLightShow(lightShow, startTime, sectionId);
    }

    public void resetLightShow() {
        mLightShowController.stopLightShow();
        // postValue can be called from any thread; the false is delivered later on the main
        // thread.
        mRunning.postValue(false);
    }

    public boolean playTone(@NonNull CUEData data, @NonNull CUETone tone, @Nullable String sectionId) {
        String trigger = tone.getTrigger();
        int type = tone.getType();

        // 2: light show tone, 5: live trigger tone
        if (type == 2) {
            List<LightShow> lightShows = data.getServices().getLightShows();
            if (lightShows == null) {
                return false;
            }

            // The first show containing the trigger wins, and any later show with the same trigger
            // is ignored.
            for (LightShow lightShow: lightShows) {
                if (CUEUtils.getTrigger(lightShow, trigger) != null) {
                    long offset = CUEUtils.getTriggerOffset(lightShow, tone.getTrigger(), tone.getDetectionLatency());
                    // Subtracting the trigger offset from the tone timestamp dates the show's
                    // start. For example, a timestamp of 10,000 with an offset of 3,000 gives
                    // 7,000, and ShowHandler then reports the flashes that had already ended as
                    // skipped.
                    long startTime = tone.getTimestamp() - offset;
                    startLightShow(lightShow, startTime, sectionId);
                    return true;
                }
            }
        }
        else if (type == 5) {
            List<LiveController> liveControllers = data.getServices().getLiveControllers();
            if (liveControllers == null) {
                return false;
            }

            // Controllers without triggers are passed over, and the first matching symbol wins.
            // Its flash is processed at once, without starting a show or changing mRunning.
            for (LiveController liveController: liveControllers) {
                List<CUELiveTrigger> liveTriggers = liveController.getTriggers();
                if (liveTriggers == null) {
                    continue;
                }

                for (CUELiveTrigger liveTrigger: liveTriggers) {
                    if (liveTrigger.getSymbol().equals(trigger)) {
                        mLightShowFlashController.processFlash(liveController.getType(), liveTrigger.getFlash());
                        return true;
                    }
                }
            }
        }

        // An unknown tone type or a trigger that matches nothing returns false.
        return false;
    }

    public final void processLightShowEvent(LightShowEvent event) {
        switch (event.getType()) {
            case LightShowEvent.LS_START:
                mRunning.postValue(true);
                // In ShowHandler's prepare step, skipped flashes are reported before LS_START. So
                // recover runs after processSkippedFlash has seen them and before any played flash
                // arrives.
                mLightShowFlashController.recover();
                break;
            case LightShowEvent.LS_FLASH:

                Flash flash = event.getFlash();
                if (flash == null) {
                    break;
                }

                // The show's own type, not the tone type, selects how the flash is processed.
                int type = event.getLightShow().getType();
                mLightShowFlashController.processFlash(type, flash);
                break;
            case LightShowEvent.LS_END:
                mRunning.postValue(false);
                break;
        }
    }

    /**
     * Flashes that had already ended when the show was prepared come here instead of through
     * LS_FLASH, so the flash controller handles them on a separate path.
     */
    public final void processSkippedFlash(LightShowEvent event) {
        Flash flash = event.getFlash();
        if (flash == null) {
            return;
        }

        int type = event.getLightShow().getType();
        mLightShowFlashController.processSkippedFlash(type, flash);
    }

    public LiveData<CUELightShowRequest> getRequest() {
        return mRequest;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public LiveData<Boolean> isRunning() {
        return mRunning;
    }
}
