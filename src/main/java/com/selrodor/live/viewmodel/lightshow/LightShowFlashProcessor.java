package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;

/**
 * Base for turning a Flash into light show requests; create() selects the subclass by type.
 */
public abstract class LightShowFlashProcessor {
    /**
     * Null until setSection() is called.
     */
    public String mSection = null;
    public final LightShowFlashController.OnLightShowActionListener mListener;

    public LightShowFlashProcessor(@NonNull LightShowFlashController.OnLightShowActionListener listener) {
        mListener = listener;
    }

    /**
     *  Prepare a light show request using a {@link Flash}
     *
     * @param flash The {@link Flash} from which to create a light show request
     */
    public void processRequest(@NonNull Flash flash) {
        // A null result means nothing to send; an empty array also sends nothing.
        CUELightShowRequest[] requests = prepareRequest(flash);
        if (requests == null) {
            return;
        }

        sendRequests(requests);
    }

    /**
     * Send the prepared requests.
     *
     * @param requests The array of requests
     */
    public void sendRequests(CUELightShowRequest[] requests) {
        // Requests reach the listener in array order and on the caller's thread.
        for (CUELightShowRequest request: requests) {
            mListener.onLightShowRequest(request);
        }
    }

    // 2: light show processor, 5: live mode processor
    public static LightShowFlashProcessor create(int type, LightShowFlashController.OnLightShowActionListener listener) {
        switch (type) {
            case 5:
                return new LiveModeProcessor(listener);
            case 2:
                return new LightShowProcessor(listener);
            default:
                // Any type other than the two above throws, so callers must pass one of them.
                throw new IllegalArgumentException("Fail to create processor for type " + type);
        }
    }

    public abstract int getMode();

    public String getSection() {
        return mSection;
    }

    /**
     * Prepares the requests for a {@link Flash}
     *
     * @return The {@link CUELightShowRequest} array, or null if there is nothing to send.
     */
    public abstract @Nullable CUELightShowRequest[] prepareRequest(@NonNull Flash flash);

    public void setSection(String section) {
        mSection = section;
    }
}
