/*
 * Lists the CUE data's instructions on how to join the light show. Each data update formats them
 * with CUEDataUtils and hands the rows to a new InstructionsAdapter from CUEInstructionsView.
 */
package com.selrodor.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrodor.live.databinding.CueFragmentLightShowInstructionsBinding;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.cue.CUEDataUtils;
import com.selrodor.live.view.CUEInstructionsView;

/**
 * How to join the light show: the CUE data's instructions, in the rows of CUEInstructionsView.
 */
public class CUELightShowInstructionsFragment extends CUEDataFragment {
    /**
     * Non-null only between onCreateView and onDestroyView, the span in which onCUEDataUpdate uses
     * it.
     */
    private CueFragmentLightShowInstructionsBinding mBinding;

    public static CUELightShowInstructionsFragment newInstance() {
        return new CUELightShowInstructionsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CueFragmentLightShowInstructionsBinding.inflate(inflater, container, false);
        mBinding.cueInstructionsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onCUEDataUpdate(CUEData cueData) {
        // Builds a fresh adapter each time, so the rows match the latest data rather than being
        // merged with the old ones.
        mBinding.cueInstructionsList.setAdapter(new CUEInstructionsView.InstructionsAdapter(requireContext(),
                CUEDataUtils.formatInstructions(requireContext(), cueData.getInstructions())));
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        // Back returns to the light show rather than leaving.
        return true;
    }
}
