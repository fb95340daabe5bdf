package com.selrodor.live.fragments;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selrodor.live.model.CUETone;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;

/**
 * A page that tones can start something on.
 */
public abstract class CUEToneTriggerableFragment extends CUEDataFragment {
    /**
     * True while what a tone started still runs; new tones are not handed over then.
     */
    public abstract boolean isRunning();

    /**
     * True when the page shows nothing useful without a tone.
     */
    public abstract boolean isToneRequired();

    @Nullable
    public abstract CUETone getTone();

    /**
     * Forgets the tone kept by the tone view model, so a run that ended or was canceled is not
     * started again when the page or the app comes back.
     */
    public void clearTone() {
        new ViewModelProvider(requireActivity(), new CUEViewModelFactory(getCueDataViewModel()))
                .get(CUEToneViewModel.class).onLightShowCanceledByUser();
    }
}
