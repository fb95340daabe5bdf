package com.selrodor.live.fragments;

/**
 * A page that may handle the back button.
 */
public interface OnBackPressListener {
    /**
     * True when the back press was consumed.
     */
    boolean onBackPressed();

    /**
     * True when back (not consumed by onBackPressed) returns to the light show rather than leaving.
     */
    boolean onBackPressedPopToLightShow();
}
