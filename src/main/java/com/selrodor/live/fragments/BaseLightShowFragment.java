/*
 * Drives a light show from tones and requests: a heard tone is offered to the shared light-show
 * view model, which reports whether a show is running and emits a stream of requests that this
 * fragment turns into torch, strobe, screen color, image, link, vibration, audio and tone actions.
 * The running flag and the current tone are shared state; start, end and cancel all check the flag
 * first, so repeated calls do nothing. Ending or canceling goes through releaseLightShow, which
 * clears the tone, pending audio, media player, flashlight and screen, then resumes tone
 * listening. Audio whose resource is not ready yet is queued by URL and played when the prefetched
 * resource reports it is loaded.
 */
package com.selrodor.live.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.LightShowListener;
import com.selrodor.live.R;
import com.selrodor.live.analytics.CUEAnalytics;
import com.selrodor.live.analytics.CUEAnalyticsEvent;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.extension.ImageViewExtKt;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.repository.CUEResourceRepository;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.PermissionsUtils;
import com.selrodor.live.utils.cue.CUEDataUtils;
import com.selrodor.live.utils.cue.CUELogger;
import com.selrodor.live.utils.cue.LightShowUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;
import com.selrodor.live.viewmodel.lightshow.CUELightShowRequest;
import com.selrodor.live.viewmodel.lightshow.CUELightShowViewModel;
import com.selrodor.live.viewmodel.lightshow.ColorRequest;
import com.selrodor.live.viewmodel.lightshow.ImageRequest;
import com.selrodor.live.viewmodel.lightshow.LinkRequest;
import com.selrodor.live.viewmodel.lightshow.PlayRequest;
import com.selrodor.live.viewmodel.lightshow.PrefetchRequest;
import com.selrodor.live.viewmodel.lightshow.ScreenStrobeRequest;
import com.selrodor.live.viewmodel.lightshow.StrobeRequest;
import com.selrodor.live.viewmodel.lightshow.ToneRequest;
import com.selrodor.live.viewmodel.lightshow.TorchRequest;
import com.selrodor.live.viewmodel.lightshow.TriggerRequest;
import com.selrodor.live.viewmodel.lightshow.VibrateRequest;

import java.util.HashMap;
import java.util.Map;

public class BaseLightShowFragment extends CUECameraFragment {

    private static final String TAG = "BaseLightShowFragment";

    private CUETone mTone = null;
    /**
     * Holds -2 until a show ends while a tone is set; it then holds that tone's id.
     */
    private int mFinishedToneId = -2;
    /**
     * Set only by onLightShowStarted and cleared by onLightShowEnded and onLightShowCanceled;
     * while it is true, new tones are ignored and mTone is not replaced.
     */
    private boolean mIsLightShowRunning = false;

    /**
     * Play requests waiting for their audio to load, keyed by URL; a later request for the same
     * URL replaces the earlier one, and the map is emptied whenever the show is released.
     */
    private final Map<String, PlayRequest> mDelayedPlayback = new HashMap<>();

    private MediaPlayer mMediaPlayer;
    private int mPrimaryColor;

    private LightShowListener mListener;

    // Views
    private View mRootView;
    private View mCameraOverlay;
    private View mLightShowBackground;
    private ImageView mLightShowImageForeground;

    // ViewModels
    private CUELightShowViewModel mLightShowViewModel;
    private CUEToneViewModel mToneViewModel;

    public static BaseLightShowFragment newInstance() {
        return new BaseLightShowFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is optional; every callback to it is guarded by a null check.
        if (context instanceof LightShowListener) {
            mListener = (LightShowListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_base_light_show, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view.findViewById(R.id.light_show_root);
        mCameraOverlay = view.findViewById(R.id.light_show_camera_overlay);
        mLightShowBackground = view.findViewById(R.id.light_show_color_background);
        mLightShowImageForeground = view.findViewById(R.id.light_show_image_foreground);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Default color used until onCUEDataUpdate supplies one from the loaded data.
        mPrimaryColor = ContextCompat.getColor(requireContext(), R.color.cue_primary_color);

        // Scoped to the activity, so the same view model instance is shared with anything else
        // that asks for it from this activity.
        mLightShowViewModel = ViewModelProviders.of(requireActivity()).get(CUELightShowViewModel.class);

        // Observed with the fragment itself as owner rather than the view lifecycle; a change is
        // ignored unless a light show object exists, and true or false routes to start or end.
        LiveDataUtils.reObserve(mLightShowViewModel.isRunning(), this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRunning) {
                if (isRunning == null) return;

                LightShow lightShow = mLightShowViewModel.getLightShow();
                if (lightShow == null) return;

                if (isRunning) {
                    onLightShowStarted(lightShow);
                } else {
                    onLightShowEnded(lightShow);
                }
            }
        });

        // Each emitted request is dispatched by processRequest; null values are skipped.
        LiveDataUtils.reObserve(mLightShowViewModel.getRequest(), getViewLifecycleOwner(), request -> {
            if (request == null) return;
            processRequest(request);
        });

        CUEDataViewModel cueDataViewModel = getCueDataViewModel();
        LiveDataUtils.reObserve(cueDataViewModel.getLightShows(), getViewLifecycleOwner(), mLightShowsObserver);
        LiveDataUtils.reObserve(cueDataViewModel.getPrefetchResource(), getViewLifecycleOwner(), mLightShowsAudioObserver);

        // Built through the factory so the tone view model is given the same data view model used
        // here.
        mToneViewModel = ViewModelProviders.of(requireActivity(), new CUEViewModelFactory(cueDataViewModel))
            .get(CUEToneViewModel.class);
    }

    @Override
    public void onCUEDataUpdate(CUEData cueData) {
        super.onCUEDataUpdate(cueData);

        // The color is applied to the root and overlay here, while the light-show background keeps
        // its own color until releaseLightShow resets it to this value.
        mPrimaryColor = CUEDataUtils.getPrimaryColor(requireContext(), cueData);
        mRootView.setBackgroundColor(mPrimaryColor);

        if (mCameraOverlay != null) {
            mCameraOverlay.setVisibility(View.VISIBLE);
            mCameraOverlay.setBackgroundColor(mPrimaryColor);
        }
    }

    @Override
    public void onStop() {
        // Not counted as a user cancel, so the tone view model is not told about it.
        onLightShowCanceled(false);
        mLightShowsObserver.onChanged(null);
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        // Counts as a user cancel, which also notifies the tone view model before the show is
        // released.
        onLightShowCanceled(true);
        return super.onBackPressed();
    }

    @Override
    public boolean isRunning() {
        return mIsLightShowRunning;
    }

    @Override
    public boolean isToneRequired() {
        return false;
    }

    public LightShow getLightShow() {
        return mLightShowViewModel.getLightShow();
    }

    @Override
    public CUETone getTone() {
        return mTone;
    }

    @Override
    public int getCameraType() {
        // -1 is not the Integer.MIN_VALUE value the base class skips, so a camera is still
        // initialized with this type when the surface appears.
        return -1;
    }

    public int getFinishedToneId() {
        return mFinishedToneId;
    }

    public String getSection() {
        return null;
    }

    public boolean isUiBlocked() {
        return false;
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        return false;
    }

    public void onToneHandled(@NonNull CUETone tone) { }

    /**
     * Requests the recording permissions and returns false if either check fails; callers only
     * proceed when it returns true.
     */
    public boolean checkPermissions() {
        Context context = requireContext();
        // The microphone counts as granted when the cue_show_microphone_screen flag is false, so
        // only the camera permission is checked in that case.
        boolean hasMicPermission = !context.getResources().getBoolean(R.bool.cue_show_microphone_screen) ||
            context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED);
        if (!hasMicPermission || !hasCameraPermission) {
            getPermissionController().requestPermissions(PermissionsUtils.INSTANCE.getRECORDING_PERMISSIONS());
            return false;
        }
        return true;
    }

    /**
     * Hook for subclasses to veto a tone before playback; here every tone may start a show.
     */
    public boolean possibleLightShowByTone(@NonNull CUEData cueData, @NonNull String toneTrigger) {
        return true;
    }

    public void triggerTone(CUETone tone) {
        // The tone is stored only while no show runs, so the running show keeps its own tone for
        // logging and for mFinishedToneId.
        if (!mIsLightShowRunning) mTone = tone;
        gotTrigger(tone);
    }

    private void gotTrigger(@NonNull CUETone tone) {
        if (!isAdded()) {
            return;
        }

        CUELogger.INSTANCE.i(TAG, "Tone Retrieved", null);

        // A second tone during a running show is logged but otherwise dropped.
        if (mIsLightShowRunning) {
            return;
        }

        CUEDataViewModel cueDataViewModel = getCueDataViewModel();
        if (cueDataViewModel == null) return;

        CUEData cueData = cueDataViewModel.getCueData().getValue();
        if (cueData == null) return;

        // A tone that stops here or at the checks above is still stored in mTone, so
        // mLightShowsObserver can retry it when the light shows load.
        if (!possibleLightShowByTone(cueData, tone.getTrigger()))
            return;

        // onToneHandled runs only when the view model reports it accepted the tone.
        if (mLightShowViewModel.playTone(cueData, tone, getSection())) {
            onToneHandled(tone);
        }
    }

    /**
     * Replays the stored tone once the light show map arrives, provided permissions are granted
     * and the tone has a non-empty trigger; a null map is ignored.
     */
    private final Observer<Map<String, LightShow>> mLightShowsObserver = (lightShowMap -> {
        if (lightShowMap != null) {
            CUETone tone = getTone();
            if (checkPermissions() && tone != null && !TextUtils.isEmpty(tone.getTrigger())) {
                triggerTone(tone);
            }
        }
    });

    /**
     * Retries a deferred play request once its URL is loaded. The entry is then removed, so each
     * deferred request plays at most once.
     */
    private final Observer<CUEResourceRepository.CUEResource> mLightShowsAudioObserver = (resource -> {
        if (resource != null && resource.isLoaded()) {
            String url = resource.getUrl();
            String type = resource.getType();
            PlayRequest playRequest = mDelayedPlayback.get(url);
            if (playRequest != null) {
                playMedia(requireContext(), playRequest.url,
                    playRequest.volume, playRequest.startTime, playRequest.duration);
                // The entry is removed even if playMedia returns null again, so there is no second
                // retry.
                mDelayedPlayback.remove(url);
            }
        }
    });

    public void onLightShowStarted(@NonNull LightShow lightShow) {
        // Guards against a repeated true from the view model counting one show twice.
        if (mIsLightShowRunning) return;

        CUETone tone = getTone();
        CUELogger.INSTANCE.i(TAG, "Started LightShow: " + tone, null);
        // The flag is set before the listener is called, so the listener already sees isRunning()
        // as true.
        mIsLightShowRunning = true;
        if (mListener != null) mListener.onLightShowStarted(tone);

        if (tone != null) {
            // Analytics are sent only when a tone is known; demo tones use a separate event name.
            CUEAnalytics.logEvent(requireContext(), new CUEAnalyticsEvent.Builder(
                    tone.isDemo() ? "light_show_demo" : "light_show")
                    .addParam("trigger", tone.getTrigger()).build());
        }
    }

    public void onLightShowEnded(@NonNull LightShow lightShow) {
        if (!mIsLightShowRunning) return;

        CUELogger.INSTANCE.i(TAG, "Ended LightShow: " + getTone(), null);
        // Read before releaseLightShow, which sets mTone to null.
        if (mTone != null) mFinishedToneId = mTone.getId();
        mIsLightShowRunning = false;
        if (mListener != null) mListener.onLightShowEnded();
        releaseLightShow();
    }

    public void onLightShowCanceled(Boolean byUser) {
        if (!mIsLightShowRunning) return;
        CUELogger.INSTANCE.i(TAG, "LightShow Canceled", null);

        // Boolean is unboxed here, so byUser must be non-null.
        if (byUser) {
            mToneViewModel.onLightShowCanceledByUser();
        }

        // Unlike onLightShowEnded, the release happens before the flag is cleared and the listener
        // is told.
        releaseLightShow();
        mIsLightShowRunning = false;
        if (mListener != null) mListener.onLightShowCanceled(byUser);
    }

    public boolean processRequest(CUELightShowRequest request) {
        // Each type code is cast to the request class paired with it below; a code not listed
        // returns false and nothing happens.
        switch (request.type) {
            case 1:
                processTorchRequest((TorchRequest) request);
                return true;
            case 2:
                processStrobeRequest((StrobeRequest) request);
                return true;
            case 7:
                processColorRequest((ColorRequest) request);
                return true;
            case 12:
                processScreenStrobeRequest((ScreenStrobeRequest) request);
                return true;
            case 8:
                processImageRequest((ImageRequest) request);
                return true;
            case 6:
                processLinkRequest((LinkRequest) request);
                return true;
            case 5:
                processVibrateRequest((VibrateRequest) request);
                return true;
            case 9:
                processPlayRequest((PlayRequest) request);
                return true;
            case 10:
                processPrefetchRequest((PrefetchRequest) request);
                return true;
            case 3:
                processToneRequest((ToneRequest) request);
                return true;
            case 4:
                processTriggerRequest((TriggerRequest) request);
                return true;
        }

        return false;
    }

    private void processPlayRequest(PlayRequest playRequest) {
        MediaPlayer mediaPlayer = playMedia(
                requireContext(),
                playRequest.url,
                playRequest.volume,
                playRequest.startTime,
                playRequest.duration
        );
        // Playback is retried once the resource has been prefetched
        if (mediaPlayer == null) {
            // If the URL is later reported loaded by mLightShowsAudioObserver, this request plays
            // then.
            mDelayedPlayback.put(playRequest.url, playRequest);
        }
    }

    private void processPrefetchRequest(PrefetchRequest prefetchRequest) {
        getCueDataViewModel().prefetchResource(prefetchRequest.url);
    }

    private void processToneRequest(@NonNull ToneRequest toneRequest) {
        mToneViewModel.processToneFromLightShow(toneRequest.toneId);
    }

    private void processTriggerRequest(@NonNull TriggerRequest triggerRequest) {
        mToneViewModel.processTriggerFromLightShow(triggerRequest.trigger);
    }

    private void processImageRequest(ImageRequest imageRequest) {
        if (!isUiBlocked()) {
            ImageViewExtKt.showLightShow(mLightShowImageForeground, true);
        }

        // A URL takes precedence and carries the animation along; the animation alone runs only
        // when there is no URL, and with neither only the visibility change above happens.
        if (imageRequest.url != null) {
            LightShowUtils.setImageWithAnimation(mLightShowImageForeground,
                imageRequest.url, imageRequest.animation, imageRequest.visibilityAfter);
        } else if (imageRequest.animation != null) {
            LightShowUtils.startAnimation(mLightShowImageForeground,
                imageRequest.animation, imageRequest.visibilityAfter);
        }
    }

    private void processColorRequest(ColorRequest colorRequest) {
        if (!isUiBlocked()) {
            // When the UI is blocked the view's visibility is left as is, but the color transition
            // is still applied to it.
            mLightShowBackground.setVisibility(View.VISIBLE);
        }

        LightShowUtils.backgroundColorTransition(mLightShowBackground,
            colorRequest.animation, mPrimaryColor, colorRequest.override);
    }

    private void processScreenStrobeRequest(ScreenStrobeRequest strobeRequest) {
        if (!isUiBlocked()) {
            mLightShowBackground.setVisibility(View.VISIBLE);
        }

        LightShowUtils.screenStrobeTransition(mLightShowBackground, strobeRequest.duration,
                strobeRequest.time, strobeRequest.colors, strobeRequest.probabilities);
    }

    private void processLinkRequest(LinkRequest linkRequest) {
        // With showDialog the user confirms the redirect first; otherwise the URI is opened at
        // once with an ACTION_VIEW intent.
        if (linkRequest.showDialog) {
            LightShowUtils.presentURLRedirectAlert(requireContext(), linkRequest.uri, getLightShow());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, linkRequest.uri);
            requireContext().startActivity(intent);
        }
    }

    private void processVibrateRequest(VibrateRequest vibrateRequest) {
        LightShowUtils.vibrate(requireContext());
    }

    private void processStrobeRequest(@NonNull StrobeRequest strobeRequest) {
        CameraController cameraController = getCameraController();

        if (strobeRequest.period != null) {
            cameraController.setStrobePeriod(strobeRequest.period);
        }

        if (strobeRequest.on != null) {
            // A missing delay means start now; for example delay 200 and duration 1000 give
            // strobe(200) and endStrobe(1200).
            long startTime = strobeRequest.delay != null ? strobeRequest.delay : 0;

            if (strobeRequest.on) {
                cameraController.strobe(startTime);
                if (strobeRequest.duration != null) {
                    cameraController.endStrobe(startTime + strobeRequest.duration);
                }
            } else {
                // Turning off ends the strobe immediately and ignores delay and duration; the
                // period above is still applied.
                cameraController.endStrobe(0);
            }
        }
    }

    private void processTorchRequest(@NonNull TorchRequest torchRequest) {
        CameraController cameraController = getCameraController();

        // A duration selects the timed torch calls; without it the torch stays in the requested
        // state until changed.
        if (torchRequest.duration != null) {
            if (torchRequest.on) {
                cameraController.torchOnForDuration(torchRequest.duration);
            } else {
                cameraController.torchOffForDuration(torchRequest.duration);
            }
        } else {
            if (torchRequest.on) {
                cameraController.torchOn();
            } else {
                cameraController.torchOff();
            }
        }
    }

    private MediaPlayer playMedia(Context context, String url, float volume, long start, long duration) {
        // Start times are offsets from the show's start; with a show start of 1000 and a request
        // start of 500, playMp3 receives 1500.
        long referenceTime = mLightShowViewModel.getStartTime();
        // Only one player exists at a time: any earlier player is released before the new one is
        // created.
        releaseMediaPlayer();
        mMediaPlayer = LightShowUtils.playMp3(context, url, volume, referenceTime + start, duration);
        return mMediaPlayer;
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void releaseLightShow() {
        // Resetting the view model here can emit isRunning false, but onLightShowEnded then
        // returns early if the flag is already cleared.
        mTone = null;

        mLightShowViewModel.resetLightShow();

        mDelayedPlayback.clear();
        releaseMediaPlayer();

        getCameraController().releaseFlashlight();

        mLightShowBackground.setBackgroundColor(mPrimaryColor);
        // Resource id 0 clears the foreground image.
        mLightShowImageForeground.setImageResource(0);

        // Tone listening resumes so the next tone can start another show.
        startToneListening();
    }
}
