/*
 * Unlocks the API key after a burst of taps. Each fcmInfoClick posts a timestamp. While
 * onCopyFcmToken is observed, switchMap records that timestamp, and once checkClicks finds
 * NEED_CLICKS recent taps it clears the history and switches to apiKey filled from CUEStore.
 * Otherwise it switches to an empty event that emits nothing.
 */
package com.selrodor.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.selrodor.live.repository.CUEStore
import com.selrodor.live.viewmodel.base.SingleLiveEvent

class CUEInfoViewModel : ViewModel() {

    companion object {
        const val DELAY = 5000
        const val NEED_CLICKS = 7

        // True when at least NEED_CLICKS clicks happened within the last DELAY milliseconds
        fun checkClicks(clicks: List<Long>): Boolean {
            val list = ArrayList<Long>()
            for (click in clicks) {
                // The comparison is strict: with taps 500 ms apart from 0 to 3000, a check at 3000
                // counts all 7, but a tap exactly 5000 ms old is dropped.
                if (System.currentTimeMillis() - click < DELAY) {
                    list.add(click)
                }
            }
            return list.size >= NEED_CLICKS
        }
    }

    private val versionClicks = mutableListOf<Long>()

    val apiKey: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private val fcmClick = MutableLiveData<Long>()

    private val fcmToken: LiveData<String> = fcmClick.switchMap { click ->
        versionClicks.add(click)
        return@switchMap if (checkClicks(versionClicks)) {
            versionClicks.clear()
            apiKey.value = CUEStore.apiKey
            apiKey
        } else SingleLiveEvent()
    }


    fun fcmInfoClick() {
        fcmClick.postValue(System.currentTimeMillis())
    }

    fun onCopyFcmToken(): LiveData<String> {
        return fcmToken
    }
}
