package com.selrodor.live.fragments;

/**
 * Home until the first CUE data has picked the version: the 1.0 screen, without its camera
 * controls, that hands over to the picked home once the data is there.
 */
public class CUEHomeWaitFragment extends CUELightShowFragment {
}
