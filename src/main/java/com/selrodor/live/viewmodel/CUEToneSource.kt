/*
 * Shared contract for tone sources; apply does nothing unless a source overrides it.
 */
package com.selrodor.live.viewmodel

import com.selrodor.live.model.CUEData

abstract class CUEToneSource(val callback: CUEToneLiveData.CueToneCallback) {
    abstract fun start()
    abstract fun stop()
    abstract val name: String

    open fun apply(cueData: CUEData) {
    }
}
