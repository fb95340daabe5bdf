package com.selrodor.live;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression", "RedundantSuppression"})
public final class BuildConfig {
    public static final Integer CUE_MIN_SDK_VERSION = 24;
    public static final Integer CUE_TARGET_SDK_VERSION = 34;
    public static final Integer CUE_VERSION_CODE = 187;
    public static final String CUE_VERSION_NAME = "3.15.8";
    public static final String LIBRARY_PACKAGE_NAME = "com.selrodor.live";
    public static final String ASSETS_JSON_DATA_FILE = null;
    public static final String BUILD_TYPE = "release";
    public static final AtomicBoolean IS_TESTING = new AtomicBoolean(false);

    // Field from release build type
    public static final boolean DEBUG = false;
    // Field from product flavor: cueLive
    public static final String FLAVOR = "cueLive";
}
