/*
 * Thin facade that forwards tone values, light show tone types and trigger ids, the watched data
 * and user cancellation to one CUEToneLiveData. getTrigger returns that same object, so every call
 * here feeds the stream observers receive.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;

public class CUEToneViewModel extends AndroidViewModel {
    public final CUEToneLiveData mToneLiveData;

    public CUEToneViewModel(@NonNull Application app) {
        super(app);
        mToneLiveData = new CUEToneLiveData(app);
    }

    public void processToneFromLightShow(int type) {
        mToneLiveData.processToneFromLightShow(type);
    }

    public void processTone(String value) {
        mToneLiveData.processTone(value);
    }

    public void processTriggerFromLightShow(String triggerId) {
        mToneLiveData.processTriggerFromLightShow(triggerId);
    }

    public void watch(LiveData<CUEData> data) {
        mToneLiveData.watchData(data);
    }

    public void onLightShowCanceledByUser() {
        // When the user cancels a light show, the tone the LiveData has kept is dropped.
        mToneLiveData.clearSavedTone();
    }

    public LiveData<CUETone> getTrigger() {
        return mToneLiveData;
    }
}
