package com.selrodor.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.databinding.CueFragmentLightShowInstructionsBinding;

/**
 * How to join the light show: the CUE data's instructions, listed by the CUEInstructionsView of
 * cue_view_instructions that the layout includes.
 */
public class CUELightShowInstructionsFragment extends CUEDataFragment {

    public static CUELightShowInstructionsFragment newInstance() {
        return new CUELightShowInstructionsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CueFragmentLightShowInstructionsBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        return true;
    }
}
