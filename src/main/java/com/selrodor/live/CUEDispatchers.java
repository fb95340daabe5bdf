/*
 * Exposes the kotlinx coroutines main, IO and default dispatchers through one shared instance,
 * both as static fields read once at class load and as getters that return those same fields.
 */
package com.selrodor.live;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CUEDispatchers {
    public static final CUEDispatchers INSTANCE = new CUEDispatchers();
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    /**
     * The trailing underscore is needed because default is a Java keyword.
     */
    public static final CoroutineDispatcher default_ = Dispatchers.getDefault();

    @NotNull
    public final MainCoroutineDispatcher getMain() {
        return main;
    }

    @NotNull
    public final CoroutineDispatcher getIo() {
        return io;
    }

    @NotNull
    public final CoroutineDispatcher getDefault() {
        return default_;
    }
}
