/*
 * Wraps a legacy android.hardware.Camera and manages its preview, video recording, still pictures
 * and flashlight behind one lock. initCamera opens the camera through openCamera and builds a
 * recorder; for the back camera it also builds a flashlight handler on its own HandlerThread.
 * setPreviewTexture then applies parameters, attaches the SurfaceTexture and marks the camera
 * ready, and after that startPreview can run. Recording and pictures need both the ready flag and
 * a started preview. Torch and strobe calls become messages to CameraFlashLightHandler, so the
 * flash switches on that thread. release tears down the flashlight, the recorder and then the
 * camera, in that order.
 */
package com.selrodor.live.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.net.Uri
import android.os.HandlerThread
import android.util.Size
import android.view.TextureView
import com.selrodor.live.analytics.CUEAnalytics
import com.selrodor.live.camera.scale.CameraPreviewScaleManager
import com.selrodor.live.camera.scale.ScalableType
import com.selrodor.live.utils.cue.CUELogger
import java.io.File
import java.io.IOException

/**
 * Controls the camera, its preview, recording and the flashlight (driven by a one thread handler)
 */
class CameraController {
	companion object {
		private const val TAG = "CameraController"
		private const val FLASHLIGHT_HANDLER_THREAD_NAME = "cue-flashlight"

		/**
		 * Marks that no camera is open; releaseCamera resets mCameraId to this value.
		 */
		const val INVALID_CAMERA_ID = -1
	}

	/**
	 * Index from CameraUtils.findCameraIdx, used for every sensor-orientation lookup.
	 */
	private var mCameraId: Int = INVALID_CAMERA_ID
	private var mCameraRotation: Int = 0

	private var mCamera: Camera? = null
	private var mCameraRecorder: CameraRecorder? = null
	private var mFlashLight: FlashLight? = null
	private var mFlashlightHandler: CameraFlashLightHandler? = null
	private var mBreadcrumbs: CameraBreadcrumbs? = null

	/**
	 * Stays Int.MIN_VALUE until initCamera runs; getDeviceRotation only compares it with
	 * CAMERA_FACING_FRONT, so any other value takes the back-camera rotation.
	 */
	private var mCameraType = Int.MIN_VALUE
	private var mIsCaptureEnabled = false
	/**
	 * Portrait defaults until setPreviewTexture overwrites them; startRecording derives the video
	 * size from these.
	 */
	private var mPreviewWidth = 1080
	private var mPreviewHeight = 1920

	private var mContext: Context? = null

	/**
	 * Set true only after setPreviewTexture attaches a texture, and cleared by releaseCamera; it
	 * gates preview, recording and pictures.
	 */
	private var mIsCameraReady = false
	private var deviceOrientationUtil = DeviceOrientationUtil()

	/**
	 * Open the specified camera and configure variables
	 *
	 * @param context - used for flashlight controller
	 * @param cameraType - -1 or CAMERA_FACING_BACK opens the back camera, CAMERA_FACING_FRONT the front one
	 * */
	@Synchronized
	fun initCamera(context: Context, cameraType: Int, isCaptureEnabled: Boolean, isRecordingEnabled: Boolean) {
		// mCamera is only assigned by openCamera, so a failed open leaves it null and a later call
		// retries, while a held camera makes this a no-op.
		if (mCamera != null) {
			return
		}

		deviceOrientationUtil.start(context)

		mCameraType = cameraType
		mContext = context.applicationContext
		mBreadcrumbs = CameraBreadcrumbs(context)
		mIsCaptureEnabled = isCaptureEnabled

		when (mCameraType) {
			-1, CameraInfo.CAMERA_FACING_BACK -> {
				// On a failed open this returns with the context, breadcrumbs and capture flag
				// already set, but with no recorder or flashlight.
				val camera = openCamera(CameraInfo.CAMERA_FACING_BACK) ?: return
				mFlashLight = FlashLightBasic(mContext, camera)
				if (isRecordingEnabled) {
					mCameraRecorder = CameraRecorderImpl(camera)
				}
				// Each successful back-camera init starts a new thread and quits any previous one;
				// release() ends it through looper.quit().
				mFlashlightHandler?.looper?.quit()
				val handlerThread = HandlerThread(FLASHLIGHT_HANDLER_THREAD_NAME)
				handlerThread.start()
				mFlashlightHandler = CameraFlashLightHandler(handlerThread.looper, mFlashLight)
			}

			// The front camera gets no flashlight handler, so every torch and strobe call only
			// logs a warning; a cameraType outside both branches opens nothing.
			CameraInfo.CAMERA_FACING_FRONT -> {
				val camera = openCamera(cameraType) ?: return

				if (isRecordingEnabled) {
					mCameraRecorder = CameraRecorderImpl(camera)
				}
			}
		}
	}

	/**
	 *  Update properties of the camera device and set the given SurfaceTexture as the preview target
	 *  <p>This method is thread safe
	 *
	 *  @param surfaceTexture - SurfaceTexture returned by {@link TextureView} when it is initialized
	 *  @param previewWidth - width of the preview
	 *  @param previewHeight - height of the preview
	 *  @param autoFocus - defines whether to enable or disable auto focus feature
	 * */
	@Synchronized
	fun setPreviewTexture(surfaceTexture: SurfaceTexture, textureView: TextureView, previewWidth: Int,
						  previewHeight: Int, autoFocus: Boolean, facing: Int) {
		// Stored before the null check, so a later startRecording uses these sizes even if no
		// camera was open here.
		mPreviewWidth = previewWidth
		mPreviewHeight = previewHeight

		mCamera ?: return

		// Only IOException from setPreviewTexture is caught; runtime errors from reading or
		// applying parameters reach the caller.
		try {
			val params = mCamera!!.parameters

			setRotationAndOrientation(facing, params)

			if (autoFocus) {
				setAutoFocus(params)
			}
			val sizes: List<Camera.Size> = params.supportedPreviewSizes

			mBreadcrumbs?.setTextureSize(mPreviewWidth, mPreviewHeight)

			// If no supported size is chosen, the camera keeps its current preview size and the
			// view transform is left unchanged.
			val size: Camera.Size? = CameraUtils.getOptimalPreviewSize(sizes, mPreviewWidth, mPreviewHeight)
			size?.let {
				mBreadcrumbs?.setPreviewSize(it)
				params.setPreviewSize(it.width, it.height)
				// The camera size is passed transposed, so a 1920x1080 preview size becomes a
				// 1080x1920 surface for the center-crop matrix.
				setTextureViewMatrix(textureView, it.height, it.width)
			}

			if (mIsCaptureEnabled) {
				setupPictureSize(params, mPreviewWidth, mPreviewHeight)
			}

			// Preview is stopped and the texture detached before new parameters are applied;
			// preview is not restarted here, so startPreview must follow.
			mCamera?.stopPreview()
			mCamera?.setPreviewTexture(null)
			mCamera?.parameters = params
			mCamera?.setPreviewTexture(surfaceTexture)
			mIsCameraReady = true

		} catch (e: IOException) {
			logError("Fail to start preview", e)
		}
	}

	@Synchronized
	fun startPreview() {
		// Does nothing before setPreviewTexture has succeeded.
		if (mCamera == null || !mIsCameraReady) {
			return
		}
		log("startPreview")

		try {
			mCamera?.startPreview()
			// The started flag is only set once startPreview returns without throwing.
			setPreviewEnabled(true)
		} catch (e: RuntimeException) {
			logError("Fail to start camera preview", e)
		}
	}

	@Synchronized
	fun stopPreview() {

		if (mCamera == null || !mIsCameraReady) {
			return
		}
		log("stopPreview")

		setPreviewEnabled(false)
		mCamera?.stopPreview()
	}

	@Synchronized
	fun startRecording(newFile: File): Boolean {
		// Returns false when recording was disabled at init, the camera is not ready, preview is
		// off or a recording is running.
		val cameraRecorder = mCameraRecorder ?: return false

		if (!mIsCameraReady || !isPreviewStarted()) {
			return false
		}
		if (cameraRecorder.isRecording()) {
			return false
		}

		log("startRecording: ${newFile.absolutePath}")

		try {
			val rotation = getTotalRotationAngle()
			var recordingWidth = mPreviewWidth
			var recordingHeight = mPreviewHeight
			// Rotations 0 and 180 keep the preview dimensions, while 90 and 270 swap them. For
			// example, 1080x1920 at 90 records as 1920x1080.
			if (rotation == 90 || rotation == 270) {
				recordingHeight = recordingWidth
				recordingWidth = mPreviewHeight
			}
			// The rotation is the device rotation plus the sensor orientation; for example 90 +
			// 270 gives 0, so no swap happens.
			cameraRecorder.prepare(newFile, rotation, mCameraType, recordingWidth, recordingHeight)
			cameraRecorder.startRecording()

			return true
		} catch (e: Exception) {
			e.printStackTrace()
			logError("Fail to record video", e)
		}

		return false
	}

	@Synchronized
	fun stopRecording(): Uri? = mCameraRecorder?.let {
			log("stopRecording")
			it.stopRecording()
		}

	@Synchronized
	fun takePicture(callback: OnPictureTakenListener) {
		// When blocked it returns silently and the listener is never called.
		if (mCamera == null || !mIsCameraReady || !isPreviewStarted() || mCameraRecorder?.isRecording() == true) {
			return
		}

		log("taking picture")

		try {
			// Shutter and JPEG callbacks only; the JPEG callback reads device rotation and sensor
			// orientation when the picture arrives, not when it was requested.
			mCamera?.takePicture({
				callback.onShutter()
			}, null, null, { data, _ ->
				callback.onPictureTaken(data, getDeviceRotation(), CameraUtils.getCameraOrientation(mCameraId))
			})
		} catch (e: Exception) {
			logError("Fail to take picture", e)
		}
	}

	private fun getTotalRotationAngle(): Int {
		val exifRotation: Int = getDeviceRotation()
		val cameraRotation: Int = CameraUtils.getCameraOrientation(mCameraId)

		// For example a device rotation of 270 and a camera orientation of 90 give 360 % 360 = 0.
		return (exifRotation + cameraRotation) % 360
	}

	/**
	 * Needs the flashlight handler, which exists only after a back-camera init, and a started
	 * preview.
	 */
	fun torchOn() {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		if (!isPreviewStarted()) {
			logWarning("Camera preview is not started")
			return
		}

		mFlashlightHandler?.sendEmptyMessage(CameraFlashLightHandler.MSG_TORCH_ON)
	}

	fun torchOff() {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		if (!isPreviewStarted()) {
			logWarning("Camera preview is not started")
			return
		}

		mFlashlightHandler?.sendEmptyMessage(CameraFlashLightHandler.MSG_TORCH_OFF)
	}

	fun torchOnForDuration(delay: Long) {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		if (!isPreviewStarted()) {
			logWarning("Camera preview is not started")
			return
		}

		// Torch on now and off after delay ms; messages sent in between are handled in queue
		// order.
		mFlashlightHandler?.sendEmptyMessage(CameraFlashLightHandler.MSG_TORCH_ON)
		mFlashlightHandler?.sendEmptyMessageDelayed(CameraFlashLightHandler.MSG_TORCH_OFF, delay)
	}

	fun torchOffForDuration(delay: Long) {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		if (!isPreviewStarted()) {
			logWarning("Camera preview is not started")
			return
		}

		mFlashlightHandler?.sendEmptyMessage(CameraFlashLightHandler.MSG_TORCH_OFF)
		mFlashlightHandler?.sendEmptyMessageDelayed(CameraFlashLightHandler.MSG_TORCH_ON, delay)
	}

	/**
	 * Sets the period, starts strobing after delay ms and ends it at delay + duration; for example
	 * delay 500 and duration 3000 end it 3500 ms after the call.
	 */
	fun strobe(delay: Int, duration: Long, period: Int) {
		setStrobePeriod(period)
		strobe(delay.toLong())
		endStrobe(delay + duration)
	}

	/**
	 * Unlike the torch calls this does not check that preview is started; a delay of 0 posts
	 * immediately.
	 */
	fun strobe(delay: Long) {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		if (delay == 0L) {
			mFlashlightHandler?.sendEmptyMessage(CameraFlashLightHandler.MSG_STROBE)
		} else {
			mFlashlightHandler?.sendEmptyMessageDelayed(CameraFlashLightHandler.MSG_STROBE, delay)
		}
	}

	fun setStrobePeriod(period: Int) {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		mFlashlightHandler?.setStrobePeriod(period)
	}

	fun endStrobe(delay: Long = 0) {
		if (mFlashlightHandler == null) {
			logWarning("Camera is not initialized. Call initCamera(Context, int) first.")
			return
		}

		if (delay == 0L) {
			mFlashlightHandler?.sendEmptyMessage(CameraFlashLightHandler.MSG_END_STROBE)
		} else {
			mFlashlightHandler?.sendEmptyMessageDelayed(CameraFlashLightHandler.MSG_END_STROBE, delay)
		}
	}

	/**
	 * Clears queued flash messages and turns the torch off, but keeps the handler and its thread
	 * alive.
	 */
	fun releaseFlashlight() {
		mFlashlightHandler?.release()
	}

	fun release() {
		log("release")
		// These queue end and off messages; mFlashlightHandler.release below removes pending
		// messages and switches the torch off directly.
		endStrobe()
		torchOff()

		deviceOrientationUtil.stop()

		mFlashlightHandler?.release()
		mFlashlightHandler?.looper?.quit()
		mFlashlightHandler = null

		// The recorder is stopped and released before the camera it wraps.
		mCameraRecorder?.stopRecording()
		mCameraRecorder?.release()
		mCameraRecorder = null

		releaseCamera()
	}

	@Synchronized
	fun releaseCamera() {
		log("releaseCamera")

		mBreadcrumbs?.clearBreadcrumbs()
		mCameraId = INVALID_CAMERA_ID
		mCameraRotation = 0

		setPreviewEnabled(false)
		mIsCameraReady = false
		// Any error from stopping or releasing is logged, and mCamera is cleared regardless.
		try {
			mCamera?.stopPreview()
			mCamera?.setPreviewCallback(null)
			mCamera?.release()
		} catch (ex: Exception) {
			logError("Could not stop preview camera. It seems to be in use", ex)
		}
		mCamera = null
	}

	private fun setTextureViewMatrix(textureView: TextureView, height: Int, width: Int) {
		// Compares the view size with the transposed camera size and applies a center-crop
		// transform.
		val preview = Size(mPreviewWidth, mPreviewHeight)
		val surface = Size(height, width)
		val scaler = CameraPreviewScaleManager(preview, surface)
		val matrix = scaler.getScaleMatrix(ScalableType.CENTER_CROP)
		textureView.setTransform(matrix)
	}

	private fun setAutoFocus(param: Camera.Parameters) {
		// Prefers continuous video, then continuous picture; if neither is supported the focus
		// mode is left unchanged.
		if (param.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			param.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
			mBreadcrumbs?.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
		} else if (param.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			param.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
			mBreadcrumbs?.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
		}
	}

	private fun setupPictureSize(param: Camera.Parameters, width: Int, height: Int) {
		val sizes = param.supportedPictureSizes
		// Picks the picture size with the same helper as the preview, from the supported picture
		// sizes against the view size.
		val size: Camera.Size = CameraUtils.getOptimalPreviewSize(sizes, width, height) ?: return
		mBreadcrumbs?.setPictureSize(size)
		param.setPictureSize(size.width, size.height)
	}

	private fun setPreviewEnabled(isPreviewEnabled: Boolean) {
		mIsPreviewStarted = isPreviewEnabled
		mBreadcrumbs?.setPreviewEnabled(mIsPreviewStarted)
	}

	private fun setRotationAndOrientation(cameraType: Int, param: Camera.Parameters) {
		// The front camera adds 180; for example an orientation of 270 gives a display orientation
		// of 90.
		var cameraOrientation = CameraUtils.getCameraOrientation(mCameraId)
		if (cameraType == CameraInfo.CAMERA_FACING_FRONT) {
			cameraOrientation = (cameraOrientation + 180) % 360
		}

		val rotation: Int = getDeviceRotation()
		mCameraRotation = cameraOrientation
		mCamera?.setDisplayOrientation(mCameraRotation)
		mBreadcrumbs?.setCameraRotations(mCameraRotation, rotation)
	}

	@Synchronized
	fun openCamera(cameraType: Int): Camera? {
		log("openCamera: $cameraType")

		// Replacing a held camera releases it first, which also resets the ready and preview
		// flags.
		if (mCamera != null) {
			releaseCamera()
		}

		try {
			// If either call throws, mCamera stays null and null is returned.
			mCameraId = CameraUtils.findCameraIdx(cameraType)
			mCamera = Camera.open(mCameraId)
		} catch (ex: Exception) {
			logError(
				"Could not instantiate camera. Currently already in use",
				ex
			)
		}

		return mCamera
	}

	private fun getDeviceRotation(): Int {
		// Only the front type uses the front-camera rotation; every other type uses the
		// back-camera rotation.
		return if (mCameraType == CameraInfo.CAMERA_FACING_FRONT) {
			deviceOrientationUtil.getOrientation().getFrontCameraRotation()
		} else {
			deviceOrientationUtil.getOrientation().getBackCameraRotation()
		}
	}

	/**
	 * Written under the lock through setPreviewEnabled.
	 */
	private var mIsPreviewStarted = false
	fun isPreviewStarted(): Boolean {
		return mIsPreviewStarted
	}

	interface OnPictureTakenListener {
		fun onShutter()
		/**
		 * orientation is the device rotation and cameraRotation is the sensor orientation, both
		 * taken when the JPEG arrives.
		 */
		fun onPictureTaken(data: ByteArray, orientation: Int, cameraRotation: Int)
	}

	private fun logError(text: String, ex: Exception) {
		// Errors are reported only after initCamera has stored a context.
		mContext?.let { CUEAnalytics.logError(it, text, ex) }
	}

	private fun log(text: String) {
		CUELogger.i(TAG, text)
	}

	private fun logWarning(text: String) {
		CUELogger.w(TAG, text)
	}
}
