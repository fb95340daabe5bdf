/*
 * Turns each prepareDemoBundle call into a demo trigger string. The data and type are wrapped into
 * a request on mRequest, and switchMap passes the newest request to the repository, whose LiveData
 * is exposed by getDemoTrigger.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.repository.DemoRepository;

import kotlin.jvm.functions.Function1;

public class CUEDemoViewModel extends AndroidViewModel {
    public DemoRepository mDemoRepository;

    public final MutableLiveData<DemoRepository.DemoTriggerBundle> mRequest = new MutableLiveData<>();
    public final LiveData<String> mResponse;

    public CUEDemoViewModel(@NonNull Application app) {
        super(app);
        mDemoRepository = new DemoRepository(app);
        // switchMap stops following the previous repository LiveData once a new request arrives,
        // so observers only see the result of the latest request. The mapping runs only while
        // mResponse has an active observer.
        mResponse = Transformations.switchMap(mRequest, new Function1<DemoRepository.DemoTriggerBundle, LiveData<String>>() {
            @Override
            public LiveData<String> invoke(DemoRepository.DemoTriggerBundle request) {
                return mDemoRepository.prepareDemoBundle(request);
            }
        });
    }

    public void prepareDemoBundle(CUEData data, int type) {
        // setValue must be called on the main thread.
        mRequest.setValue(new DemoRepository.DemoTriggerBundle(data, type));
    }

    public LiveData<String> getDemoTrigger() {
        return mResponse;
    }
}
