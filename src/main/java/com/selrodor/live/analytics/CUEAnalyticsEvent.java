/*
 * An immutable named event. Builder collects string parameters in its own Bundle, build hands the
 * event a copy, and getParams returns another copy, so later addParam calls or changes to a
 * returned Bundle never alter a built event.
 */
package com.selrodor.live.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * A named analytics event with string parameters.
 */
public final class CUEAnalyticsEvent {
    private final String mName;
    private final Bundle mParams;

    private CUEAnalyticsEvent(String name, Bundle params) {
        mName = name;
        mParams = params;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public Bundle getParams() {
        return new Bundle(mParams);
    }

    public static final class Builder {
        private final String mName;
        private final Bundle mParams = new Bundle();

        public Builder(@NonNull String name) {
            mName = name;
        }

        /**
         * Adding a key twice keeps the last value; a null value is stored as a null string.
         */
        public Builder addParam(@NonNull String key, String value) {
            mParams.putString(key, value);
            return this;
        }

        public CUEAnalyticsEvent build() {
            return new CUEAnalyticsEvent(mName, new Bundle(mParams));
        }
    }
}
