package com.selrodor.live.viewmodel.lightshow;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.utils.cue.ObjectAnimatorUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each flash to the processor of its show type. Flashes that ended before a late join are
 * not played; only the state they leave behind is kept and sent by recover(): every prefetch, and
 * the last color (as its final color), the last image still visible and the last sound (which
 * seeks to where it is now).
 */
public class LightShowFlashController {
    public interface OnLightShowActionListener {
        void onLightShowRequest(CUELightShowRequest request);
    }

    private final OnLightShowActionListener mListener;
    private final SparseArray<LightShowFlashProcessor> mProcessors = new SparseArray<>();
    private final List<CUELightShowRequest> mRecoveredPrefetches = new ArrayList<>();
    private final Map<Integer, CUELightShowRequest> mRecoveredState = new LinkedHashMap<>();

    public LightShowFlashController(@NonNull OnLightShowActionListener listener) {
        mListener = listener;
    }

    public void processFlash(int type, @NonNull Flash flash) {
        getProcessor(type).processRequest(flash);
    }

    public void processSkippedFlash(int type, @NonNull Flash flash) {
        CUELightShowRequest[] requests = getProcessor(type).prepareRequest(flash);
        if (requests == null) return;

        for (CUELightShowRequest request : requests) {
            switch (request.type) {
                case 10:
                    mRecoveredPrefetches.add(request);
                    break;
                case 7:
                    int end = ((ColorRequest) request).animation.end;
                    mRecoveredState.remove(7);
                    mRecoveredState.put(7, new ColorRequest(new ObjectAnimatorUtils.Animation(end, end, 0), true));
                    break;
                case 8:
                    ImageRequest image = (ImageRequest) request;
                    CUELightShowRequest keptImage = mRecoveredState.remove(8);
                    if (image.url != null && image.visibilityAfter == android.view.View.VISIBLE) {
                        mRecoveredState.put(8, new ImageRequest(image.url, null, image.visibilityAfter));
                    } else if (image.url == null && image.visibilityAfter == android.view.View.VISIBLE && keptImage != null) {
                        mRecoveredState.put(8, keptImage);
                    }
                    break;
                case 9:
                    mRecoveredState.remove(9);
                    mRecoveredState.put(9, request);
                    break;
                default:
                    // momentary: torch, strobe, vibrate, link, tone, trigger, score, screen strobe
                    break;
            }
        }
    }

    /**
     * Sends the state kept from skipped flashes, then forgets it.
     */
    public void recover() {
        List<CUELightShowRequest> requests = new ArrayList<>(mRecoveredPrefetches);
        requests.addAll(mRecoveredState.values());
        mRecoveredPrefetches.clear();
        mRecoveredState.clear();
        for (CUELightShowRequest request : requests) {
            mListener.onLightShowRequest(request);
        }
    }

    private LightShowFlashProcessor getProcessor(int type) {
        LightShowFlashProcessor processor = mProcessors.get(type);
        if (processor == null) {
            processor = LightShowFlashProcessor.create(type, mListener);
            mProcessors.put(type, processor);
        }
        return processor;
    }
}
