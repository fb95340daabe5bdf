/*
 * Works as LiveData that hands each set value to an observer at most once. When an observer
 * subscribes again, LiveData redelivers its last value, but that stale event is skipped.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a setValue until the first observer delivery that consumes it.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only logs a warning; registration still goes ahead, but the first wrapped observer
        // to run clears the flag and the others skip that value.
        if (hasActiveObservers()) {
            SentryLogcatAdapter.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false))
                // compareAndSet clears the flag atomically, so exactly one delivery gets through
                // per setValue.
                observer.onChanged(t)
        })
    }

    override fun setValue(t: T?) {
        // The flag is set before super.setValue so that the dispatch running inside that call
        // already sees the value as pending.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        setValue(null)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
