package com.selrodor.live.model;

/**
 * A service of the CUE data that a heard trigger can start: light show (2), selfie cam (3),
 * trivia game (4), live controller (5) or UPN (1).
 */
public interface CUETriggerable {
    int getType();

    CUEService getService();

    /**
     * Length of the whole experience in ms.
     */
    long getLength();
}
