/*
 * Espresso idling resource that reports idle once setCueData receives non-null CUEData, and busy
 * again when it receives null.
 */
package com.selrodor.live.test

import androidx.test.espresso.IdlingResource
import com.selrodor.live.model.CUEData
import java.util.concurrent.atomic.AtomicBoolean

class CUEDataIdlingResource : IdlingResource {
    private val idleNow = AtomicBoolean(false)
    private var resourceCallback: IdlingResource.ResourceCallback? = null

    override fun getName(): String = javaClass.name

    override fun isIdleNow(): Boolean {
        return idleNow.get()
    }

    override fun registerIdleTransitionCallback(resourceCallback: IdlingResource.ResourceCallback?) {
        this.resourceCallback = resourceCallback
    }

    fun setCueData(data: CUEData?) {
        if (data != null) {
            idleNow.set(true)
        } else {
            idleNow.set(false)
        }

        // The break makes this loop run at most once, so the callback fires on every non-null
        // call, even when already idle.
        while (idleNow.get()) {
            resourceCallback?.onTransitionToIdle()
            break
        }
    }
}
