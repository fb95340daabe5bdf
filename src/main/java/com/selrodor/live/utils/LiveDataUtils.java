package com.selrodor.live.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    /**
     * Observes with the observer removed first, so calling it again (e.g. for a new view) never
     * registers the same observer twice.
     */
    public static <T> void reObserve(@NonNull LiveData<T> liveData, @NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        liveData.removeObserver(observer);
        liveData.observe(owner, observer);
    }

    /**
     * An observer that ignores every value; observing with it keeps a LiveData active.
     */
    @NonNull
    public static <T> Observer<T> createDumbObserver() {
        return value -> { };
    }
}
