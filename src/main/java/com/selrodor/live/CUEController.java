/*
 * Ties the audio listening of the CUEEngine singleton to a lifecycle owner and to the shared
 * CUEDataViewModel. The constructor initialises CUEInit and registers the controller as a
 * lifecycle observer. ON_CREATE binds the view models and loads data, ON_START starts listening
 * and forces a refresh, ON_STOP stops listening, and ON_DESTROY releases the engine and
 * unregisters. Listening requires RECORD_AUDIO, and each data update restarts listening if it was
 * requested. The mode decides whether the stored API key or a demo key sets up the engine.
 */
package com.selrodor.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.selrodor.engine.CUEEngine;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.repository.CUEStore;
import com.selrodor.live.repository.data.CUEDataRepository;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.cue.CUELogger;
import com.selrodor.live.utils.cue.CUEResourcesUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CUEController implements LifecycleObserver {
    private static final String TAG = "CUEController";
    private CUEDataViewModel mViewModel;
    /**
     * This flag is static, so it is shared by every controller and by fetchCueTheme; once any of
     * them sets it, data updates no longer trigger an extra forced reload.
     */
    private static boolean isCueDataRefreshed = false;
    /**
     * isListeningRequested is set by every startListening call and is not reset in this class,
     * while isListeningStarted tracks whether the engine was actually told to listen.
     */
    private boolean isListeningRequested = false;
    private boolean isListeningStarted = false;
    private final Context mContext;
    private final ViewModelStoreOwner mViewModelStoreOwner;
    private final LifecycleOwner mLifecycleOwner;
    private final CUEPermissionController mPermissionController;
    private boolean mIsGlobalPrivacy;

    private static final String[] CAPTURE_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_DEMO = 1;
    private int mMode = MODE_DEFAULT;

    public CUEController(Context context, ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, CUEPermissionController permissionController, String apiKey, boolean isGlobalPrivacy) {
        Context applicationContext = context.getApplicationContext();
        CUEInit.initialize(context, apiKey, isGlobalPrivacy);

        mContext = applicationContext;
        mViewModelStoreOwner = viewModelStoreOwner;
        mLifecycleOwner = lifecycleOwner;
        mPermissionController = permissionController;
        mIsGlobalPrivacy = isGlobalPrivacy;
        // Once registered, the lifecycle callbacks below drive the controller; if the owner is
        // already past CREATED, the missed events are delivered on registration.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public static void fetchCueTheme(Context context){
        fetchCueTheme(context, null);
    }

    public static void fetchCueTheme(Context context, String apiKey){
        fetchCueTheme(context, apiKey, null);
    }

    public static void fetchCueTheme(Context context, String apiKey, OnCueFetchLoadingListener listener){
        CUEInit.initialize(context, apiKey);

        // Without a key only CUEInit runs; nothing is fetched and the listener is never called.
        if(apiKey == null) return;

        CUEDataRepository dataRepository = new CUEDataRepository(context);
        LiveData data = dataRepository.invoke(true, apiKey);
        // Set here so that a controller's first data update does not force another load.
        isCueDataRefreshed = true;

        // observeForever must be called on the main thread, so the subscription is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                data.observeForever(new Observer<CUEData>() {
                    @Override
                    public void onChanged(CUEData cueData) {
                        // Null values are skipped and the observer stays attached. The first
                        // non-null value detaches it, so the listener fires at most once per call.
                        if(null == cueData) return;
                        data.removeObserver(this);
                        String clientImageUrl = cueData.getClientImageUrl();
                        if(!TextUtils.isEmpty(clientImageUrl)){
                            CUEResourcesUtils.prefetch(context, clientImageUrl);
                        }
                        if(null != listener){
                            listener.onCueDataLoaded(apiKey);
                        }
                    }
                });
            }
        });

    }

    public CUEController(FragmentActivity activity, CUEPermissionController permissionController) {
        this(activity, permissionController, null, false);
    }

    public CUEController(FragmentActivity activity, CUEPermissionController permissionController, String apiKey, boolean isGlobalPrivacy) {
        // The activity serves as both the view model store and the lifecycle owner.
        this(activity.getApplicationContext(), activity, activity, permissionController, apiKey, isGlobalPrivacy);
    }

    private synchronized boolean setupEngine(Context context) {
        // Without audio permission setup fails, and the permission request is made only when the
        // microphone screen resource is enabled.
        if (!checkPermissions()) {
            CUELogger.INSTANCE.e(TAG, "CUE Engine Setup Failure: RECORD_AUDIO Permission Not Granted", null);
            if (mContext.getResources().getBoolean(R.bool.cue_show_microphone_screen)) {
                mPermissionController.requestPermissions(CAPTURE_PERMISSIONS);
            }
            return false;
        }

        CUEEngine cueEngine = CUEEngine.getInstance();

        // Any running session is stopped before the engine is set up again with a possibly
        // different key.
        cueEngine.stopListening();

        String apiKey = getApiKey(context);

        CUELogger.INSTANCE.i(TAG, "setup engine with API key", null);

        cueEngine.setupWithAPIKey(context, apiKey);

        if (!cueEngine.isReady()) {
            CUELogger.INSTANCE.e(TAG, "CUE Engine Setup Failure", null);
            return false;
        }

        // Global privacy turns engine reporting off.
        cueEngine.setAllowReporting(!mIsGlobalPrivacy);

        CUELogger.INSTANCE.i(TAG, "CUE Engine Running", null);
        return true;
    }

    public void setMode(@Mode int mode) {
        // Setting the current mode again does nothing, so the engine is not restarted.
        if(mMode == mode) return;

        mMode = mode;
        // Read before stopListening, which clears isListeningStarted; the engine is then set up
        // with the new mode's key, and listening resumes only if it was on before.
        boolean wasListening = isListening();
        stopListening();
        setupEngine(mContext);
        if(wasListening){
            startListening();
        }
    }

    private String getApiKey(Context context){
        // Default mode uses the key stored in CUEStore. Demo mode prefers the server's demo key
        // and falls back to the bundled cue_demo_api_key string when the data or the key is
        // missing.
        if(mMode == MODE_DEFAULT) {
            return CUEStore.INSTANCE.getApiKey();
        }

        // mViewModel is assigned in onCreated, so demo mode can only configure the engine after
        // ON_CREATE.
        CUEData cueData = mViewModel.getCueData().getValue();

        if((null == cueData) || TextUtils.isEmpty(cueData.getDemoApiKey())){
            return mContext.getString(R.string.cue_demo_api_key);
        }

        return cueData.getDemoApiKey();
    }

    public synchronized boolean startListening() {
        // Without permission the request is still recorded and setupEngine brings up the
        // permission prompt. Later data updates call startListening again because isListening is
        // then true.
        if(!checkPermissions()){
            isListeningRequested = true;
            setupEngine(mContext);
            return false;
        }

        isListeningRequested = true;

        CUEEngine cueEngine = CUEEngine.getInstance();
        // Setup is skipped when the engine is already ready, so a ready engine keeps the key it
        // has.
        if(!cueEngine.isReady()){
            CUELogger.INSTANCE.i(TAG, "startListening. request", null);
            if(!setupEngine(mContext)) return false;
        }

        CUELogger.INSTANCE.i(TAG, "startListening", null);
        CUEEngine.getInstance().startListening();
        isListeningStarted = true;
        return true;
    }

    public synchronized void stopListening(){
        // Only a started session is stopped; isListeningRequested is left as it is.
        if(!isListeningStarted){
            return;
        }

        CUELogger.INSTANCE.i(TAG, "stopListening", null);
        CUEEngine.getInstance().stopListening();
        isListeningStarted = false;
    }

    private final Observer<CUEData> mCueDataObserver = cueData -> {
        CUELogger.INSTANCE.d(TAG, "CUEData update "+(null!= cueData? "successful" : "failed"), null);

        if(!isCueDataRefreshed) {
            isCueDataRefreshed = true;
            mViewModel.loadData(/*force*/ true);
        }

        // Because isListening counts a pending request, data updates retry listening, for example
        // after permission was granted.
        if(isListening()){
            startListening();
        } else{
            CUELogger.INSTANCE.i(TAG, "not listening on data update", null);
        }
    };

    private final Observer<CUETone> mTriggerObserver = LiveDataUtils.createDumbObserver();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated(){
        CUELogger.INSTANCE.d(TAG, "onCreate", null);
        mViewModel = new ViewModelProvider(mViewModelStoreOwner).get(CUEDataViewModel.class);
        LiveDataUtils.reObserve(mViewModel.getCueData(), mLifecycleOwner, mCueDataObserver);
        // The tone view model is built through a factory that hands it the data view model.
        CUEToneViewModel toneViewModel = new ViewModelProvider(mViewModelStoreOwner, new CUEViewModelFactory(mViewModel)).get(CUEToneViewModel.class);
        LiveDataUtils.reObserve(toneViewModel.getTrigger(), mLifecycleOwner, mTriggerObserver);
        // This load is not forced; onStart forces a refresh right after it.
        mViewModel.loadData(/*force*/ false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        CUELogger.INSTANCE.d(TAG, "onStart", null);
        startListening();
        mViewModel.loadData(/*force*/ true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        CUELogger.INSTANCE.d(TAG, "onStop", null);
        stopListening();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        CUELogger.INSTANCE.d(TAG, "onDestroy", null);
        // The engine is a process-wide singleton, so destroying this owner releases it for every
        // user.
        CUEEngine.getInstance().release();
        mLifecycleOwner.getLifecycle().removeObserver(this);
    }

    private boolean checkPermissions(){
        // Only RECORD_AUDIO gates the setup, although CAMERA is requested along with it.
        return mContext.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isListening(){
        // True as soon as listening was requested, even if the engine never started.
        return isListeningRequested || isListeningStarted;
    }

    public interface OnCueFetchLoadingListener{
        void onCueDataLoaded(String apiKey);
    }

    @IntDef({MODE_DEFAULT, MODE_DEMO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}
}
