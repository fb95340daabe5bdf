package com.selrodor.live.fragments;

/**
 * Home of the light show: 1.0 the native show, 2.0 the web show, undefined until the first data.
 */
public enum CUEVersionType {
    VERSION1_0,
    VERSION2_0,
    UNDEFINED
}
