package com.selrodor.live.viewmodel.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.selrodor.live.utils.cue.CUELogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each value once, to the first observer that sees it; a new observer does not get the
 * last value again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            CUELogger.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
