/*
 * Hosts the light show's pages in one child container, owns the CUEController and routes tones,
 * back presses and permission results to it or to the page shown. onCreate builds the controller
 * from the activity's intent extras and subscribes onTone to the activity-scoped CUEToneViewModel.
 * onViewCreated puts a light show page in the container on first creation only. Pages reach the
 * controller through the CUEControllerHolder methods and ask for permissions through
 * requestPermissions, whose result starts listening once RECORD_AUDIO is granted. switchFragment
 * is the one place here that swaps pages, and it stamps each with the navigation-menu flag.
 */
package com.selrodor.live;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrodor.live.databinding.CueFragmentMainBinding;
import com.selrodor.live.fragments.BaseLightShowFragment;
import com.selrodor.live.fragments.CUEDataFragment;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.fragments.CUEToneTriggerableFragment;
import com.selrodor.live.fragments.OnBackPressListener;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;

/**
 * Container of the light show's pages (cue_fragment in cue_activity_main). It owns the
 * CUEController, started with the API key and privacy extras of CUEActivity, and hands each tone
 * to the page shown.
 */
public class CUEFragment extends Fragment implements CUEControllerHolder, CUEPermissionController, OnBackPressListener {
    private static final int REQUEST_PERMISSIONS = 1;

    private CUEController mCueController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent may carry no extras; the key is then null and privacy is off.
        Bundle extras = requireActivity().getIntent().getExtras();
        String apiKey = extras != null ? extras.getString(CUEActivity.EXTRA_CUE_API_KEY) : null;
        boolean isPrivacy = extras != null && extras.getBoolean(CUEActivity.EXTRA_CUE_PRIVACY, false);
        mCueController = new CUEController(requireContext(), requireActivity(), this, this, apiKey, isPrivacy);

        // Both view models come from the activity's provider, so other fragments of the same
        // activity asking for them get the same instances, and the tone view model is built around
        // that shared data view model.
        CUEDataViewModel dataViewModel = new ViewModelProvider(requireActivity()).get(CUEDataViewModel.class);
        CUEToneViewModel toneViewModel = new ViewModelProvider(requireActivity(), new CUEViewModelFactory(dataViewModel))
                .get(CUEToneViewModel.class);
        // Observed with the fragment's own lifecycle rather than its view's, so tones arrive only
        // while the fragment is started, whichever page is shown.
        toneViewModel.getTrigger().observe(this, this::onTone);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CueFragmentMainBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the child fragment manager brings back the last page itself; replacing
        // it here would throw that page away.
        if (savedInstanceState == null) {
            switchFragment(CUELightShowFragment.newInstance());
        }
    }

    /**
     * Shows fragment as the page, passing on whether the drawer is enabled.
     */
    public void switchFragment(@NonNull Fragment fragment) {
        // Arguments already set on the fragment are kept and only the navigation flag is added or
        // overwritten.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        Bundle extras = requireActivity().getIntent().getExtras();
        args.putBoolean(CUEDataFragment.ARG_CUE_ENABLE_NAVIGATION_MENU,
                extras != null && extras.getBoolean(CUEActivity.EXTRA_CUE_ENABLE_NAVIGATION_MENU, false));
        fragment.setArguments(args);
        // Allowing state loss lets a tone that arrives after the state was saved still switch the
        // page; that switch may then be missing after a restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.cue_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Nullable
    private Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.cue_fragment_container);
    }

    /**
     * A light show page gets the tone unless something runs on it. On another page a (non-demo)
     * light show or live tone brings the light show back, which plays it once its data is there.
     */
    private void onTone(@Nullable CUETone tone) {
        if (tone == null) return;
        Fragment current = getCurrentFragment();
        // While the shown page reports something running, every tone is dropped, so a running show
        // is never interrupted.
        if (current instanceof CUEToneTriggerableFragment && ((CUEToneTriggerableFragment) current).isRunning()) {
            return;
        }
        if (current instanceof BaseLightShowFragment) {
            ((BaseLightShowFragment) current).triggerTone(tone);
        } else if (!tone.isDemo() && (tone.getType() == 2 || tone.getType() == 5)) {
            CUELightShowFragment lightShow = CUELightShowFragment.newInstance();
            // The tone is handed over before the page is attached, so the new light show has it
            // from the start.
            lightShow.triggerTone(tone);
            switchFragment(lightShow);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is first offered to the page; if it declines but asks to pop, the light show
        // replaces it. Returning false leaves back to the activity.
        Fragment current = getCurrentFragment();
        if (!(current instanceof OnBackPressListener)) return false;
        OnBackPressListener page = (OnBackPressListener) current;
        if (page.onBackPressed()) return true;
        if (page.onBackPressedPopToLightShow()) {
            switchFragment(CUELightShowFragment.newInstance());
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        // The container itself never asks to be replaced by the light show.
        return false;
    }

    @Override
    public void startToneListening() {
        mCueController.startListening();
    }

    @Override
    public void stopToneListening() {
        mCueController.stopListening();
    }

    @Override
    public void setMode(int mode) {
        mCueController.setMode(mode);
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions) {
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    /**
     * Listening starts once the microphone is allowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of other request codes are ignored here.
        if (requestCode != REQUEST_PERMISSIONS) return;
        // permissions and grantResults are parallel arrays; only a granted RECORD_AUDIO starts
        // listening, so a denial leaves the controller silent.
        for (int i = 0; i < permissions.length; i++) {
            if (android.Manifest.permission.RECORD_AUDIO.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                mCueController.startListening();
            }
        }
    }
}
