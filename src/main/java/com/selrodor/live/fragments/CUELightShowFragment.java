/*
 * Runs the tone-listening screen for light shows, with a bottom-sheet section picker, camera
 * controls for photos and video, and a contact form for winners of score-based shows. newInstance
 * picks which fragment class to create from the static version type. onCUEDataUpdate sets that
 * type once from the data's version split, then configures the section selector, the directions
 * text and the camera controls. A score request (type 11) registers two LiveData observers and
 * submits a score through the view model. The winner observer keeps a winning result in
 * mScoreResult, and onLightShowEnded uses it to show the form; a true form-submitted result
 * releases the show, which unregisters the observers and resets the screen. While capture is
 * active, setRecordingEnabled hides the light-show visuals and isUiBlocked reports the recording
 * flag.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.BuildConfig;
import com.selrodor.live.CUEActivity;
import com.selrodor.live.CUEActivityListener;
import com.selrodor.live.R;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.extension.ContextExtKt;
import com.selrodor.live.extension.ImageViewExtKt;
import com.selrodor.live.extension.ViewExtKt;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.repository.CUEReviewController;
import com.selrodor.live.repository.ScoreRepository;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.PermissionsUtils;
import com.selrodor.live.utils.cue.CUELogger;
import com.selrodor.live.utils.cue.CUESettings;
import com.selrodor.live.utils.cue.SelfieCamUtils;
import com.selrodor.live.view.CUESectionsSelectorAdapter;
import com.selrodor.live.view.cameracontrols.BaseCameraControlsView;
import com.selrodor.live.view.cameracontrols.CameraControlsListener;
import com.selrodor.live.viewmodel.CUEScoreViewModel;
import com.selrodor.live.viewmodel.lightshow.CUELightShowRequest;
import com.selrodor.live.viewmodel.lightshow.ScoreRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CUELightShowFragment extends BaseLightShowFragment
{
  /**
   * Tag passed to every CUELogger call in this class, including those in the inner listeners.
   */
  private static final String TAG = "CUELightShowFragment";
  /**
   * Request code passed to the fragment's requestPermissions when the video-recording permissions
   * are missing.
   */
  private static final int REQUEST_PERMISSIONS = 4;

  /**
   * Maps curCUEVersionType to a fragment: this class for VERSION1_0, CUEHomeWebFragment for
   * VERSION2_0, and CUEHomeWaitFragment for UNDEFINED. Because the field starts as UNDEFINED,
   * callers get the wait fragment until onCUEDataUpdate has chosen a version.
   */
  static public CUELightShowFragment newInstance()
  {
    CUELightShowFragment fragment = null;
    switch (curCUEVersionType) {
      case VERSION1_0: fragment = new CUELightShowFragment();
        break;
      case VERSION2_0: fragment = new CUEHomeWebFragment();
        break;
      case UNDEFINED: fragment = new CUEHomeWaitFragment();
        break;
    }
    return fragment;
  }

  private TextView mLightShowDirectionsLabel;
  private ImageView mLightShowImageForeground;
  private ImageView mLightShowImageBackground;
  private View mLightShowColorBackground;
  View mInstructionsButton;

  private ViewStub mFormStub;
  private View mFormView;

  private EditText mFormFullname;
  private EditText mFormEmail;
  private EditText mFormPhone;
  private TextInputLayout mFormFullnameLayout;
  private TextInputLayout mFormEmailLayout;
  private TextInputLayout mFormPhoneLayout;
  private TextView mWinnerMessage;
  private TextView mSubmitForm;

  private View mIconContainer;
  /**
   * Type of the last request seen by processRequest, whether or not the base class handled it. It
   * is reset to 0 on cancel and passed to the review controller when a show ends without a winner.
   */
  private int mLastFlashRequest = 0;
  private View mSectionsSelector;
  private RecyclerView mSectionsList;
  /**
   * Bottom-sheet behavior of the section selector. Its expanded or collapsed state drives the
   * title arrow icon, the title tap toggle and back-press handling.
   */
  private BottomSheetBehavior mSectionsBehavior;
  private TextView mSectionsTitle;
  private CUESectionsSelectorAdapter mSectionsAdapter;
  ViewGroup mContentContainer;

  /**
   * Data from the latest onCUEDataUpdate. It is null until the first update, so
   * hasSectionsSelector returns false before then.
   */
  private CUEData mCueData;
  private View mCameraOverlay;

  BaseCameraControlsView mCameraControlsView;
  /**
   * True while capture UI is active. It is set by setRecordingEnabled and startVideoRecording,
   * read by isUiBlocked, and checked by stopVideoRecording.
   */
  private boolean mIsRecording;

  private CUEScoreViewModel mScoreViewModel;
  /**
   * Winning result stored by mWinnerObserver. It is read and cleared around onLightShowEnded, and
   * nulled on cancel and on release.
   */
  private ScoreRepository.Results mScoreResult;
  /**
   * Last non-null value from the form-submitted LiveData; releaseLightShow resets it to false.
   */
  private boolean mSubmitted;
  private CUEReviewController mReviewController;

  /**
   * Static, so the chosen version is shared by every instance and kept for the life of the
   * process. It starts UNDEFINED and is set only while it is still UNDEFINED.
   */
  public static CUEVersionType curCUEVersionType = CUEVersionType.UNDEFINED;

  /**
   * Splits of 1 or more always give 2.0, and splits of 0 or less always give 1.0. Between those, a
   * uniform draw in [0, 1) picks 2.0 when the draw is at most the split. With a split of 0.3, a
   * draw of 0.25 gives 2.0 and a draw of 0.7 gives 1.0, so about 30% of installs land on 2.0.
   */
  private static void setCurVersionTypeByVersionSplit(float versionSplit) {
    if (versionSplit >= 1) {
      curCUEVersionType = CUEVersionType.VERSION2_0;
    } else if(versionSplit <= 0) {
      curCUEVersionType = CUEVersionType.VERSION1_0;
    } else {
      Random r = new Random();
      float fRnd = r.nextFloat();
      CUELogger.INSTANCE.i(TAG, "Compared versionSplit with random: " + String.valueOf(fRnd), null);

      if (fRnd <= versionSplit) {
        curCUEVersionType = CUEVersionType.VERSION2_0;
        CUELogger.INSTANCE.i(TAG, "Selected for versionSplit version 2.0", null);
      } else {
        curCUEVersionType = CUEVersionType.VERSION1_0;
        CUELogger.INSTANCE.i(TAG, "Selected for versionSplit version 1.0", null);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.cue_fragment_light_show, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // Views must be bound first, because displayListeningLabelWithFadeTime uses the bound fields
    // right after.
    bindAndSetupViews(view);

    displayListeningLabelWithFadeTime(true);
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // Tone listening starts at attach time, before any view exists; the view-based UI is set up
    // later in onViewCreated.
    startToneListening();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    getCueControllerHolder().setMode(0);
    // mScoreViewModel is created in onActivityCreated, which runs before onStart, so it is set by
    // this point.
    mScoreViewModel.init();
    notifyFragmentShown(R.id.nav_live);
  }

  @Override
  public void onPause()
  {
    super.onPause();

    // Pausing ends any capture in progress, saves a recorded video if one exists, and returns the
    // screen to listening.
    stopCameraRecording();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Each resume puts the screen back in its idle listening look, whatever a previous show left
    // on screen.
    resetListeningState();
  }

  @Override
  public void onDetach()
  {
    // The view model is assigned only in onActivityCreated, so it is checked here before reset.
    if (mScoreViewModel != null) {
      mScoreViewModel.reset();
    }
    super.onDetach();
  }

  @Override
  public boolean onBackPressed()
  {
    // Back handling order: first cancel a running show, then collapse an open section sheet, and
    // only then fall back to the base behavior.
    if (isRunning()) {
      onLightShowCanceled(true);
      return true;
    } else if (hasSectionsSelector() && mSectionsBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
      mSectionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      return true;
    } else if (hasSectionsSelector() && mSectionsBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
      mSectionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      return true;
    } else {
      return super.onBackPressed();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
    // comes back for it across configuration changes.
    mReviewController = new CUEReviewController(requireContext());
    mScoreViewModel = ViewModelProviders.of(this).get(CUEScoreViewModel.class);
  }

  private void bindAndSetupViews(View view)
  {
    mContentContainer = view.findViewById(R.id.cue_ls_content_container);
    mCameraControlsView = view.findViewById(R.id.cue_ls_camera_controls);
    mSectionsSelector = view.findViewById(R.id.cue_section_selector);
    mSectionsList = view.findViewById(R.id.cue_section_selector_list);
    // BottomSheetBehavior.from throws IllegalArgumentException unless the selector view's layout
    // params carry a BottomSheetBehavior.
    mSectionsBehavior = BottomSheetBehavior.from(mSectionsSelector);
    mSectionsTitle = view.findViewById(R.id.cue_section_selector_title);
    mCameraOverlay = view.findViewById(R.id.light_show_camera_overlay);
    mIconContainer = view.findViewById(R.id.light_show_logo_container);
    mLightShowImageBackground = view.findViewById(R.id.light_show_image_background);
    mLightShowColorBackground = view.findViewById(R.id.light_show_color_background);
    mLightShowImageForeground = view.findViewById(R.id.light_show_image_foreground);
    mFormStub = view.findViewById(R.id.light_show_winner_form);
    mInstructionsButton = view.findViewById(R.id.cue_ls_instructions);
    mInstructionsButton.setOnClickListener(v -> showInstructions());
    mLightShowDirectionsLabel = view.findViewById(R.id.light_show_directions_label);
    mCameraControlsView.setCameraListener(new CameraControlsListenerImpl());

    // Test builds stop the logo Lottie animation here, and they also skip the direction-label
    // animation in displayListeningLabelWithFadeTime.
    if (BuildConfig.IS_TESTING.get()) {
      LottieAnimationView logoAnimation = view.findViewById(R.id.light_show_logo_animation);
      logoAnimation.cancelAnimation();
    }

    // Must run after mSectionsBehavior and mSectionsTitle are bound, because the listeners it
    // installs use both.
    setupListeners(view.findViewById(R.id.cue_section_selector_submit));
  }

  @Override
  public boolean possibleLightShowByTone(CUEData cueData, String trigger)
  {
    List<String> demoTriggers = null;
    if (cueData == null || TextUtils.isEmpty(cueData.getDemoTriggerLightShow())) {
      demoTriggers = Collections.singletonList(getResources().getString(R.string.cue_demo_ls_trigger_03));
    } else {
      demoTriggers = Collections.singletonList(cueData.getDemoTriggerLightShow());
    }

    if (demoTriggers.contains(trigger)) {
      return false;
    }

    return super.possibleLightShowByTone(cueData, trigger);
  }

  @Override
  public int getTitle()
  {
    return R.string.cue_app_name;
  }

  @Override
  public String getSection()
  {
    return CUESettings.get(requireContext()).getSection();
  }

  private void setupListeners(View submitButton)
  {
    submitButton.setOnClickListener(v -> {
      // A negative position means nothing is selected. In that case the sheet only collapses and
      // the stored section stays as it was.
      int selectedPosition = mSectionsAdapter.getSelected();
      if (selectedPosition >= 0) {
        String section = mSectionsAdapter.getItem(selectedPosition);
        CUESettings.get(requireContext()).setSection(section);
        setSectionTitleText(section);
      }
      mSectionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    });

    mSectionsTitle.setOnClickListener(v -> {
      if (mSectionsBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
        mSectionsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      } else {
        mSectionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    });

    // Keeps the title arrow in step with the sheet. Intermediate states such as dragging or
    // settling are ignored.
    mSectionsBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState)
      {
        switch (newState) {
          case BottomSheetBehavior.STATE_EXPANDED:
            setSectionsSelectorState(true);
            break;
          case BottomSheetBehavior.STATE_COLLAPSED:
            setSectionsSelectorState(false);
            break;
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset)
      {
      }
    });
  }

  private void setSectionTitleText(String section)
  {
    // Formats the section name into the title template resource.
    String title = getResources().getString(R.string.cue_section_selector_title_section_template, section);
    mSectionsTitle.setText(title);
  }

  @Override
  public void onCUEDataUpdate(CUEData cueData)
  {
    super.onCUEDataUpdate(cueData);
    mCueData = cueData;
    float versionSplit = cueData.getVersionSplit();
    CUELogger.INSTANCE.i(TAG, "Loaded versionSplit " + versionSplit, null);

    if (curCUEVersionType == CUEVersionType.UNDEFINED) {
      setCurVersionTypeByVersionSplit(versionSplit);
      ((CUEActivity)requireActivity()).showHomeForCurrentVersion();
    } else {
      CUELogger.INSTANCE.i(TAG, "Already selected version " + curCUEVersionType.name() +
              ", versionSplit " + versionSplit + " is ignored", null);
    }

    if (cueData.isSectionSelectorEnabled()) {
      setupSectionSelector(cueData.getServices().getSortedSections());
    } else {
      CUESettings.get(requireContext()).setSection(null);
      setupSectionSelector(null);
    }
    setDirectionsTextView(cueData);
    setupCameraViews(cueData);
  }

  private void setDirectionsTextView(CUEData cueData)
  {
    String directions = cueData.getDirections();
    // A null directions value leaves whatever text the label already shows.
    if (directions != null) {
      mLightShowDirectionsLabel.setText(directions);
    }
  }

  private void setupCameraViews(CUEData cueData)
  {
    // Without data the camera controls stay visible.
    if (cueData == null) {
      ViewExtKt.setVisible(mCameraControlsView);
      return;
    }

    // camera controls are shown only for version 1.0 and when the data doesn't hide them
    if (cueData.getHideCameraUi() || curCUEVersionType != CUEVersionType.VERSION1_0) {
      ViewExtKt.setGone(mCameraControlsView);
    } else {
      ViewExtKt.setVisible(mCameraControlsView);
    }
  }

  private void displayListeningLabelWithFadeTime(boolean display)
  {
    // Once the fragment is not added, its views and resources can't be used, so the call does
    // nothing.
    if (!isAdded()) {
      return;
    }
    // Hides the idle UI while a tone is active or when asked to hide. Otherwise it shows the idle
    // UI, animates the directions label, and shows the section selector only when
    // hasSectionsSelector allows it.
    if (getTone() != null || !display) {
      mIconContainer.setVisibility(View.GONE);
      mInstructionsButton.setVisibility(View.GONE);
      mLightShowDirectionsLabel.clearAnimation();
      mLightShowDirectionsLabel.setVisibility(View.GONE);
      setSectionSelectorVisibility(false);
    } else {
      mIconContainer.setVisibility(View.VISIBLE);
      mInstructionsButton.setVisibility(View.VISIBLE);
      mLightShowDirectionsLabel.setVisibility(View.VISIBLE);
      if (!BuildConfig.IS_TESTING.get()) {
        ViewExtKt.startAnimation(mLightShowDirectionsLabel, R.anim.cue_ligthshow_direction_animation);
      }
      setSectionSelectorVisibility(hasSectionsSelector());
    }
  }

  private void resetListeningState()
  {
    displayListeningLabelWithFadeTime(true);
    // Restores the default background image, hides the light-show foreground image and hides the
    // color background.
    mLightShowImageBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.cue_nmbg));
    ImageViewExtKt.showLightShow(mLightShowImageForeground, false);

    mLightShowColorBackground.setVisibility(View.GONE);
    setSectionSelectorVisibility(hasSectionsSelector());
  }

  @Override
  public void onToneHandled(CUETone cueTone)
  {
    mIconContainer.setVisibility(View.GONE);
    displayListeningLabelWithFadeTime(false);
  }

  @Override
  public void onLightShowStarted(LightShow lightShow)
  {
    super.onLightShowStarted(lightShow);
    mIconContainer.setVisibility(View.GONE);
    displayListeningLabelWithFadeTime(false);
  }

  @Override
  public void onLightShowEnded(LightShow lightShow)
  {
    // Taken before the base class releases the show, which clears the result and the observers.
    ScoreRepository.Results scoreResult = mScoreResult;
    super.onLightShowEnded(lightShow);

    // The winner form appears only for a stored winning result. The observers are re-registered
    // because the base release removed them, and the form-submitted observer must react to
    // submitForm.
    if (scoreResult != null && scoreResult.isWinner()) {
      registerScoreObserver();
      // ViewStub.inflate may run only once, because the stub leaves the hierarchy after inflation.
      // The inflated view is kept and shown again on later wins.
      if (mFormView == null) {
        mFormView = mFormStub.inflate();
      }
      mFormView.setVisibility(View.VISIBLE);
      mFormFullname = mFormView.findViewById(R.id.cue_trivia_form_fullname);
      mFormEmail = mFormView.findViewById(R.id.cue_trivia_form_email);
      mFormPhone = mFormView.findViewById(R.id.cue_trivia_form_phone);
      mSubmitForm = mFormView.findViewById(R.id.cue_trivia_form_submit);
      mFormFullnameLayout = mFormView.findViewById(R.id.cue_trivia_form_fullname_layout);
      mFormEmailLayout = mFormView.findViewById(R.id.cue_trivia_form_email_layout);
      mFormPhoneLayout = mFormView.findViewById(R.id.cue_trivia_form_phone_layout);
      mWinnerMessage = mFormView.findViewById(R.id.cue_lightshow_winner_message);
      // An empty winner message uses INVISIBLE rather than GONE, so the form layout keeps the
      // message's space.
      String winnerMessage = lightShow.getWinnerMessage();
      if (!TextUtils.isEmpty(winnerMessage)) {
        mWinnerMessage.setText(winnerMessage);
        mWinnerMessage.setVisibility(View.VISIBLE);
      } else {
        mWinnerMessage.setVisibility(View.INVISIBLE);
      }
      mSubmitForm.setOnClickListener(v -> submitForm(lightShow));
      mSubmitForm.setEnabled(true);
    } else if (mReviewController.askReview(mLastFlashRequest, mCueData) && getFinishedToneId() != -2) {
      mReviewController.request(requireActivity(), getFinishedToneId());
    }
    // The tone is cleared on both paths, after the form or review decision has been made.
    clearTone();
  }

  @Override
  public void onLightShowCanceled(Boolean isOnStop)
  {
    // Request and score state are cleared before the visual reset and before the base cancel runs.
    mLastFlashRequest = 0;
    mScoreResult = null;
    resetListeningState();
    super.onLightShowCanceled(isOnStop);
    clearTone();
  }

  @Override
  public boolean processRequest(CUELightShowRequest request)
  {
    // Recorded before delegating, so the type is kept even when the base class handles the
    // request.
    mLastFlashRequest = request.type;

    if (super.processRequest(request)) {
      return true;
    }

    // 11 is the score request type
    if (request.type == 11) {
      // Observers are attached before the score is submitted, so the view model's results reach
      // mScoreResult.
      registerScoreObserver();

      processScoreRequest((ScoreRequest) request);
      return true;
    }

    return false;
  }

  private void registerScoreObserver()
  {
    // Both observers are final fields, so the same instances passed here are the ones removed in
    // unregisterScoreObserver.
    LiveDataUtils.reObserve(mScoreViewModel.getWinnerResult(), this, mWinnerObserver);
    LiveDataUtils.reObserve(mScoreViewModel.getFormSubmittedResult(), this, mFormDataObserver);
  }

  private void unregisterScoreObserver()
  {
    mScoreViewModel.getWinnerResult().removeObserver(mWinnerObserver);
    mScoreViewModel.getFormSubmittedResult().removeObserver(mFormDataObserver);
  }

  private void processScoreRequest(ScoreRequest request)
  {
    // The score counts as finished only when getFinishedToneId returns exactly 0. It relies on
    // getLightShow() being non-null during a score request.
    boolean finished = getFinishedToneId() == 0;
    mScoreViewModel.submitRndScore(mCueData, getLightShow().getService(), finished, request.winners);
  }

  /**
   * Checks name, email and phone, showing or clearing each field's error. The view-model submit
   * runs only inside the valid-phone branch and only when submit is still true, so all three
   * fields must pass. The button stays disabled until mFormDataObserver re-enables it on a false
   * result.
   */
  private void submitForm(LightShow lightShow)
  {
    boolean submit = true;
    String fullname = mFormFullname.getText().toString();
    String email = mFormEmail.getText().toString();
    String phone = mFormPhone.getText().toString();
    if (TextUtils.isEmpty(fullname)) {
      mFormFullnameLayout.setError(getText(R.string.trivia_form_fullname_error));
      submit = false;
    } else {
      // Clearing the error and then disabling it also removes the space the error text took under
      // the field.
      mFormFullnameLayout.setError(null);
      mFormFullnameLayout.setErrorEnabled(false);
    }

    // Email and phone use the platform's Patterns regular expressions, so an empty field and a
    // malformed field get the same error.
    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      mFormEmailLayout.setError(getText(R.string.trivia_form_email_error));
      submit = false;
    } else {
      mFormEmailLayout.setError(null);
      mFormEmailLayout.setErrorEnabled(false);
    }

    if (TextUtils.isEmpty(phone) || !Patterns.PHONE.matcher(phone).matches()) {
      mFormPhoneLayout.setError(getText(R.string.trivia_form_phone_error));
    } else {
      mFormPhoneLayout.setError(null);
      mFormPhoneLayout.setErrorEnabled(false);
      if (submit) {
        mScoreViewModel.submitForm(lightShow.getService(), fullname, email, phone);
        mSubmitForm.setEnabled(false);
      }
    }
  }

  @Override
  public void releaseLightShow()
  {
    // Base release runs first, then the observers are removed, the form is hidden, the score and
    // submit state are cleared and the idle look is restored.
    super.releaseLightShow();
    unregisterScoreObserver();

    if (mFormView != null) {
      mFormView.setVisibility(View.GONE);
    }
    mScoreResult = null;
    mSubmitted = false;
    resetListeningState();
  }

  private void stopCameraRecording()
  {
    // Only a non-null Uri leads to a save. The file name is built from the current time in
    // milliseconds, so each saved video gets a new name.
    Uri uri = getCameraController().stopRecording();
    if (uri != null) {
      CUELogger.INSTANCE.d(TAG, "Video is saved: " + uri, null);
      SelfieCamUtils.saveVideo(requireContext(), uri.getPath(), "video" + System.currentTimeMillis());
      SelfieCamUtils.invalidateMediaScanner(requireContext(), uri.getPath());
    }
    mCameraControlsView.updateRecordingState(false);
    // Ending a recording always returns to tone listening and the normal light-show visuals, even
    // when nothing was saved.
    restoreToneListening();
  }

  private void restoreToneListening()
  {
    // Used after photos, failed recordings and stopped recordings to restart listening and undo
    // the capture look.
    startToneListening();
    setRecordingEnabled(false);
  }

  private void setRecordingEnabled(boolean recordingEnabled)
  {
    if (recordingEnabled) {
      // Capture mode fades the logo out, hides the overlay, directions, light-show images and
      // color background. Leaving it reverses this, but shows the directions only when no show is
      // running.
      ViewExtKt.animateAlpha(mIconContainer, 0);
      mCameraOverlay.setVisibility(View.GONE);
      displayListeningLabelWithFadeTime(false);

      ImageViewExtKt.showLightShow(mLightShowImageForeground, false);
      ImageViewExtKt.showLightShow(mLightShowImageBackground, false);

      mLightShowColorBackground.setVisibility(View.GONE);
    } else {
      ViewExtKt.animateAlpha(mIconContainer, 1);
      mCameraOverlay.setVisibility(View.VISIBLE);
      if (!isRunning()) {
        displayListeningLabelWithFadeTime(true);
      }
      ImageViewExtKt.showLightShow(mLightShowImageForeground, true);
      ImageViewExtKt.showLightShow(mLightShowImageBackground, true);

      mLightShowColorBackground.setVisibility(View.VISIBLE);
    }

    // Set last, so isUiBlocked reflects the mode that was just applied.
    mIsRecording = recordingEnabled;
  }

  private void showInstructions()
  {
    // The instanceof check means a host activity without CUEActivityListener simply ignores the
    // instructions tap.
    if (requireActivity() instanceof CUEActivityListener) {
      ((CUEActivityListener) requireActivity()).onLightShowInstructionsSelected();
    }
  }

  /**
   * Returns true when every permission is granted, including for an empty array. Otherwise it
   * starts a request, either through the fragment with REQUEST_PERMISSIONS or through the
   * permission controller, and returns false so the caller stops. The && chain skips further
   * checks after the first denied permission.
   */
  private boolean checkShouldShowPermissionsFragment(String[] permissions, boolean doRequestActivity)
  {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      throw new IllegalStateException("Not attached to activity");
    }

    boolean allGranted = true;
    for (String permission : permissions) {
      allGranted = allGranted && ContextCompat.checkSelfPermission(activity, permission)
              == PackageManager.PERMISSION_GRANTED;
    }

    if (!allGranted) {
      if (doRequestActivity) {
        requestPermissions(permissions, REQUEST_PERMISSIONS);
      } else {
        getPermissionController().requestPermissions(permissions);
      }
      return false;
    }
    return true;
  }

  public boolean hasSectionsSelector()
  {
    // Needs data, the selector flag, and a non-null, non-empty sections array. All four must hold.
    return mCueData != null && mCueData.isSectionSelectorEnabled() &&
            mCueData.getServices().getSections() != null && mCueData.getServices().getSections().length > 0;
  }

  private void setSectionSelectorVisibility(boolean visible)
  {
    if (visible) {
      mSectionsSelector.setVisibility(View.VISIBLE);
      // The bottom padding equals the collapsed title height, so the content is not hidden under
      // the sheet's title bar.
      mContentContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.cue_section_selector_title_height));
      String section = getSection();
      if (section != null) {
        setSectionTitleText(section);
      }
    } else {
      mSectionsSelector.setVisibility(View.GONE);
      mContentContainer.setPadding(0, 0, 0, 0);
    }
  }

  private void setupSectionSelector(String[] sections)
  {
    // With no sections the selector is hidden and the previous adapter is left in place.
    if (sections == null || sections.length == 0) {
      setSectionSelectorVisibility(false);
      return;
    } else {
      setSectionSelectorVisibility(true);
    }
    Context context = requireContext();
    // The layout manager is set only the first time. The adapter is replaced on every update with
    // the new sections.
    if (mSectionsAdapter == null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      mSectionsList.setLayoutManager(layoutManager);
    }
    mSectionsAdapter = new CUESectionsSelectorAdapter(context, sections);
    mSectionsList.setAdapter(mSectionsAdapter);

    String section = getSection();
    if (!TextUtils.isEmpty(section)) {
      // If the stored section is not in the new list, indexOf gives -1, the same value the submit
      // listener treats as no selection.
      int position = Arrays.asList(sections).indexOf(section);
      mSectionsList.scrollToPosition(position);
      mSectionsAdapter.setSelected(position);
    }
  }

  private void setSectionsSelectorState(boolean expanded)
  {
    Drawable drawable;
    if (expanded) {
      drawable = ContextCompat.getDrawable(requireContext(), R.drawable.cue_ic_collapse_arrow);
    } else {
      drawable = ContextCompat.getDrawable(requireContext(), R.drawable.cue_ic_expand_arrow);
    }

    // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied first.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    mSectionsTitle.setCompoundDrawables(null, null, drawable, null);
  }

  @Override
  public int getCameraType()
  {
    return -1;
  }

  @Override
  public boolean isCaptureEnabled()
  {
    return true;
  }

  @Override
  public boolean isUiBlocked()
  {
    // Returns true for the whole time a video is recording, and also for the one-second window
    // after a photo is taken.
    return mIsRecording;
  }

  @Override
  public boolean hasAutoFocus()
  {
    return true;
  }

  @Override
  public boolean hasRecorder()
  {
    return true;
  }

  public class OnPictureTakenListener implements CameraController.OnPictureTakenListener
  {
    @Override
    public void onShutter()
    {

    }

    @Override
    public void onPictureTaken(byte[] data, int currentOrientation, int deviceOrientation)
    {
      // Adds the two orientations and wraps at 360: 90 + 270 gives 0, and 180 + 90 gives 270.
      int rotation = (currentOrientation + deviceOrientation) % 360;
      // If the fragment was detached before the callback arrived, the photo data is dropped.
      if (!isAdded()) {
        return;
      }
      CUELogger.INSTANCE.i(TAG, "Picture taken", null);
      // The context is captured on the calling thread, because requireContext would throw on the
      // disk thread after a detach.
      Context context = requireContext();
      // Saving runs on the disk executor. The preview restart and listening restore below do not
      // wait for it.
      AppExecutors.getInstance().diskIO().execute(() -> {
        SelfieCamUtils.Image image = SelfieCamUtils.savePhoto(context, data, rotation, false);
        if (image != null) {
          SelfieCamUtils.savePicture(context, image.getUri(), "");
        }
      });
      getCameraController().startPreview();
      restoreToneListening();
    }
  }

  public class CameraControlsListenerImpl implements CameraControlsListener
  {
    @Override
    public void switchToFrontCamera()
    {
      CUELogger.INSTANCE.i(TAG, "Switch to front camera.", null);
      // 1 selects the front camera here and 0 the back camera below, as passed to switchToCamera.
      switchToCamera(1);
    }

    @Override
    public void switchToBackCamera()
    {
      CUELogger.INSTANCE.i(TAG, "Switch to back camera.", null);
      switchToCamera(0);
    }

    @Override
    public boolean takeAPhoto()
    {
      CUELogger.INSTANCE.i(TAG, "Take picture", null);
      // Photos ask for the save permissions through the permission controller rather than the
      // fragment, and return false so the controls know no photo was taken.
      if (!checkShouldShowPermissionsFragment(PermissionsUtils.INSTANCE.getSAVE_PERMISSIONS(), false)) {
        return false;
      }

      setRecordingEnabled(true);
      getCameraController().takePicture(onPictureTakenListener);
      // Restores the normal UI one second after the shot. This runs alongside the restore in
      // onPictureTaken.
      mCameraOverlay.postDelayed(() -> setRecordingEnabled(false), 1000L);
      return true;
    }

    @Override
    public void startVideoRecording()
    {
      // Video asks through the fragment's own requestPermissions, which uses REQUEST_PERMISSIONS.
      if (!checkShouldShowPermissionsFragment(PermissionsUtils.INSTANCE.getRECORDING_PERMISSIONS(), true)) {
        return;
      }

      File file = SelfieCamUtils.generateFile(requireContext(), ".mp4", false);
      CUELogger.INSTANCE.i(TAG, "Start recording: " + file, null);

      // The flag is raised before any early exit below. setRecordingEnabled sets it too.
      mIsRecording = true;

      setRecordingEnabled(true);
      ViewExtKt.animateAlpha(mCameraOverlay, 0);

      // A null file, or a start that fails, returns the overlay to 0.6 alpha and restores
      // listening. Only the failed start also shows a toast and resets the controls' recording
      // state.
      if (file != null) {
        if (getCameraController().startRecording(file)) {
          mCameraControlsView.updateRecordingState(true);
        } else {
          mCameraControlsView.updateRecordingState(false);
          ContextExtKt.showToast(requireContext(), R.string.cue_unable_to_record_a_video);
          ViewExtKt.animateAlpha(mCameraOverlay, 0.6F);
          restoreToneListening();
        }
      } else {
        ViewExtKt.animateAlpha(mCameraOverlay, 0.6F);
        restoreToneListening();
      }
    }

    @Override
    public void stopVideoRecording()
    {
      CUELogger.INSTANCE.i(TAG, "Stop recording", null);
      // Ignores a stop when no capture is active, so stopCameraRecording does not run twice.
      if (!mIsRecording) {
        return;
      }
      ViewExtKt.animateAlpha(mCameraOverlay, 0.6F);
      setRecordingEnabled(false);
      stopCameraRecording();
    }
  }

  /**
   * Only winning results are kept. Null or losing results leave any earlier stored winner in place
   * until cancel or release clears it.
   */
  private final Observer<ScoreRepository.Results> mWinnerObserver = new Observer<ScoreRepository.Results>() {
    @Override
    public void onChanged(ScoreRepository.Results result)
    {
      if (result != null && result.isWinner()) {
        mScoreResult = result;
      }
    }
  };
  /**
   * Ignores null. True releases the show. False re-enables the submit button when the form exists;
   * without a form it releases the show.
   */
  private final Observer<Boolean> mFormDataObserver = new Observer<Boolean>() {
    @Override
    public void onChanged(Boolean submitted)
    {
      if (submitted == null) {
        return;
      }

      mSubmitted = submitted;
      if (mSubmitted) {
        releaseLightShow();
      } else {
        if (mSubmitForm != null) {
          mSubmitForm.setEnabled(true);
        } else {
          releaseLightShow();
        }
      }
    }
  };

  /**
   * One listener instance is created with the fragment and reused for every takePicture call.
   */
  private OnPictureTakenListener onPictureTakenListener = new OnPictureTakenListener();
}
