/*
 * Runs flashlight commands on the looper passed in, so torch switching and strobe timing happen
 * off the caller's thread. Strobing is a self-rescheduling loop paced by mStrobePeriod, which
 * MSG_END_STROBE stops.
 */
package com.selrodor.live.camera

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.selrodor.live.utils.cue.CUELogger

class CameraFlashLightHandler(looper: Looper, private val mFlashLight: FlashLight?): Handler(looper) {

	companion object {
		const val MSG_END_STROBE = 1
		const val MSG_STROBE = 2
		const val MSG_STROBE_OFF = 3
		const val MSG_STROBE_ON = 4
		const val MSG_TORCH_OFF = 5
		const val MSG_TORCH_ON = 6
	}

	private val TAG = "FlashlightHandler"
	private var mStrobePeriod = 0

	fun release() {
		removeCallbacksAndMessages(null)

		mFlashLight?.torchOff()
	}

	override fun handleMessage(msg: Message) {
		when (msg.what) {
			MSG_TORCH_ON -> {
				mFlashLight?.torchOn()
				log("torch on")
			}

			MSG_TORCH_OFF -> {
				mFlashLight?.torchOff()
				log("torch off")
			}

			MSG_END_STROBE -> {
				removeMessages(MSG_STROBE_ON)
				removeMessages(MSG_STROBE_OFF)
				removeMessages(MSG_STROBE)

				mFlashLight?.torchOff()
				log("end strobe")
			}

			// Each cycle turns the torch off now, on after one period and repeats after two; with
			// period 100 that is off at 0, on at 100 and the next cycle at 200.
			MSG_STROBE -> {
				sendEmptyMessage(MSG_STROBE_OFF)
				sendEmptyMessageDelayed(MSG_STROBE_ON, mStrobePeriod.toLong())
				sendEmptyMessageDelayed(MSG_STROBE, 2 * mStrobePeriod.toLong())
				log("strobe")
			}

			MSG_STROBE_ON -> {
				mFlashLight?.torchOn()
				log("strobe torch on")
			}

			MSG_STROBE_OFF -> {
				mFlashLight?.torchOff()
				log("strobe torch off")
			}
		}
	}

	fun log(text: String) {
		CUELogger.i(TAG, text)
	}

	fun setStrobePeriod(period: Int) {
		mStrobePeriod = period
	}
}
