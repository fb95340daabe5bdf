package com.selrodor.live.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors: one thread for disk work, a small pool for network work and the main
 * thread.
 */
public class AppExecutors {
    private static final int NETWORK_THREADS = 3;
    private static volatile AppExecutors sInstance;

    private final Executor mDiskIO;
    private final Executor mNetworkIO;
    private final Executor mMainThread;

    private AppExecutors() {
        mDiskIO = Executors.newSingleThreadExecutor();
        mNetworkIO = Executors.newFixedThreadPool(NETWORK_THREADS);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mMainThread = command -> mainHandler.post(command);
    }

    /**
     * Creates the executors once; later calls keep them.
     */
    public static synchronized void init() {
        if (sInstance == null) {
            sInstance = new AppExecutors();
        }
    }

    @NonNull
    public static AppExecutors getInstance() {
        init();
        return sInstance;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
