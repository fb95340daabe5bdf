/*
 * Opens the camera on a TextureView and starts tone listening while the fragment is resumed. When
 * the view is created, a listener is set on the TextureView; once its surface is available, the
 * listener asks getCameraType for the camera to use, stores the surface and its size, and calls
 * switchToCamera, which releases any previous camera, initializes the new one, attaches the
 * preview and calls onCameraReady. Destroying the surface releases the controller. The permission
 * controller and controller holder come from onAttach, so tone listening and permission requests
 * must not be called before that.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.BuildConfig;
import com.selrodor.live.CUEControllerHolder;
import com.selrodor.live.CUEPermissionController;
import com.selrodor.live.R;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.cue.CUELogger;

@SuppressWarnings("WeakerAccess")
public abstract class CUECameraFragment extends CUEToneTriggerableFragment {

    private static final String TAG = "CUECameraFragment";

    /**
     * Created with the fragment and shared with subclasses through getCameraController; it
     * outlives the surface, which only releases it.
     */
    private final CameraController mCameraController = new CameraController();

    private CUEControllerHolder mCueControllerHolder;
    private CUEPermissionController mPermissionController;

    /**
     * Kept from the last available surface so switchToCamera can be called again later with the
     * same preview target.
     */
    private int surfaceWidth, surfaceHeight;
    private SurfaceTexture surfaceTexture;
    protected TextureView textureView;

    public abstract int getCameraType();

    public boolean hasAutoFocus() {
        return false;
    }

    public boolean hasRecorder() {
        return false;
    }

    public boolean isCaptureEnabled() {
        return false;
    }

    public class SurfaceTextureListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            CUELogger.INSTANCE.d(TAG, "camera surface is ready: " + width + "x" + height, null);

            // Integer.MIN_VALUE means no camera should be opened
            int cameraType;
            // In test builds the type is forced to Integer.MIN_VALUE, so no camera is ever opened.
            if (!BuildConfig.IS_TESTING.get())
                cameraType = getCameraType();
            else
                cameraType = Integer.MIN_VALUE;

            // Returning before storing the surface leaves surfaceTexture null, so later
            // switchToCamera calls only log a warning.
            if (cameraType == Integer.MIN_VALUE) return;

            surfaceTexture = surface;
            surfaceWidth = width;
            surfaceHeight = height;

            switchToCamera(cameraType);
        }

        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            CUELogger.INSTANCE.d(TAG, "camera surface has been destroyed", null);
            // Returning true lets the TextureView release the SurfaceTexture itself, so it is not
            // used after this.
            mCameraController.release();
            return true;
        }

        @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
    }

    public void onCameraReady(SurfaceTexture surface) {
        mCameraController.startPreview();
    }

    public void switchToCamera(int cameraType) {
        CUELogger.INSTANCE.d(TAG, "Setting up the camera with a surface view: " + surfaceWidth + "x" + surfaceHeight, null);
        if (cameraType == Integer.MIN_VALUE) {
            return;
        }

        // Covers calls made before the surface appears or when it was skipped above.
        if (surfaceTexture == null) {
            CUELogger.INSTANCE.w(TAG, "Fail to get switch to camera as SurfaceTexture is null", null);
            return;
        }

        // Any RuntimeException while opening the camera shows a generic error and stops here, so
        // neither preview nor onCameraReady runs.
        try {
            mCameraController.releaseCamera();
            mCameraController.initCamera(requireContext(), cameraType, isCaptureEnabled(), hasRecorder());
        } catch (RuntimeException e) {
            CUELogger.INSTANCE.e(TAG, "Could not initialize camera", null);
            displayGenericErrorMessage();
            return;
        }

        // The hook results hasAutoFocus, isCaptureEnabled and hasRecorder default to false and
        // only change in subclasses that override them.
        mCameraController.setPreviewTexture(surfaceTexture, textureView, surfaceWidth, surfaceHeight, hasAutoFocus(), cameraType);
        onCameraReady(surfaceTexture);
    }

    public void startToneListening() {
        CUELogger.INSTANCE.i(TAG, "startToneListening", null);
        // The holder comes from onAttach, so calling this before attach fails on a null holder.
        mCueControllerHolder.startToneListening();
    }

    public void stopToneListening() {
        CUELogger.INSTANCE.i(TAG, "stopToneListening", null);
        mCueControllerHolder.stopToneListening();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Both collaborators are looked up at attach time through SupportFragmentUtils and kept
        // for the fragment's lifetime.
        mPermissionController = SupportFragmentUtils.getListener(this, CUEPermissionController.class);
        mCueControllerHolder = SupportFragmentUtils.getListener(this, CUEControllerHolder.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        startToneListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopToneListening();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textureView = view.findViewById(R.id.cue_texture_view);
        if (textureView != null) {
            // Without this view no listener is set, so the camera is never opened for this
            // fragment.
            textureView.setSurfaceTextureListener(new SurfaceTextureListener());
        } else {
            CUELogger.INSTANCE.w(TAG, "Fail to get TextureView by R.id.cue_texture_view ID", null);
        }
    }

    public CUEPermissionController getPermissionController() {
        return mPermissionController;
    }

    public CUEControllerHolder getCueControllerHolder() {
        return mCueControllerHolder;
    }

    public CameraController getCameraController() {
        return mCameraController;
    }
}
