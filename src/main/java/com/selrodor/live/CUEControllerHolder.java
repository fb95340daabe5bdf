package com.selrodor.live;

/**
 * Owner of the CUEController that its fragments drive.
 */
public interface CUEControllerHolder {
    void startToneListening();

    void stopToneListening();

    void setMode(@CUEController.Mode int mode);
}
