/*
 * ViewModel factory that builds a CUEToneViewModel already watching the CUE data of the given
 * CUEDataViewModel; any other requested class throws.
 */
package com.selrodor.live.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the view models that follow the CUE data of a CUEDataViewModel.
 */
public class CUEViewModelFactory implements ViewModelProvider.Factory {
    private final CUEDataViewModel mDataViewModel;

    public CUEViewModelFactory(@NonNull CUEDataViewModel dataViewModel) {
        mDataViewModel = dataViewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields a
        // CUEToneViewModel.
        if (modelClass.isAssignableFrom(CUEToneViewModel.class)) {
            CUEToneViewModel viewModel = new CUEToneViewModel(mDataViewModel.getApplication());
            // watch is set before the model is returned, so the model follows the data from its
            // first use.
            viewModel.watch(mDataViewModel.getCueData());
            return modelClass.cast(viewModel);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
