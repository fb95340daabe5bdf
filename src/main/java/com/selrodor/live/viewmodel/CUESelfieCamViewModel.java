package com.selrodor.live.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.repository.SelfieCamRepository;
import com.selrodor.live.utils.cue.CUEShareWorkerUtils;
import com.selrodor.live.utils.cue.SelfieCamUtils;

import kotlin.jvm.functions.Function1;

/**
 * Holds three independent request/response pairs: saving a photo, preparing a picture and sharing.
 * Each response follows only its latest request.
 */
public class CUESelfieCamViewModel extends AndroidViewModel {
    public SelfieCamRepository mSelfieCamRepository;

    public final MutableLiveData<SelfieCamRepository.PhotoBundle> mPhotoRequest = new MutableLiveData<>();
    public final LiveData<SelfieCamUtils.Image> mPhotoResponse;

    public final MutableLiveData<SelfieCamRepository.PictureBundle> mPictureRequest = new MutableLiveData<>();
    public final LiveData<Pair<String, Uri>> mPictureResponse;

    public final MutableLiveData<String> mShareRequest = new MutableLiveData<>();
    public final LiveData<String> mShareResponse;

    public CUESelfieCamViewModel(@NonNull Application app) {
        super(app);
        mSelfieCamRepository = new SelfieCamRepository(app);

        // switchMap drops the result of an earlier save once a newer request is set.
        mPhotoResponse = Transformations.switchMap(mPhotoRequest, new Function1<SelfieCamRepository.PhotoBundle, LiveData<SelfieCamUtils.Image>>() {
            @Override
            public LiveData<SelfieCamUtils.Image> invoke(SelfieCamRepository.PhotoBundle photoBundle) {
                return mSelfieCamRepository.savePhoto(photoBundle);
            }
        });

        mPictureResponse = Transformations.switchMap(mPictureRequest, new Function1<SelfieCamRepository.PictureBundle, LiveData<Pair<String, Uri>>>() {
            @Override
            public LiveData<Pair<String, Uri>> invoke(SelfieCamRepository.PictureBundle pictureBundle) {
                return mSelfieCamRepository.preparePicture(pictureBundle);
            }
        });

        mShareResponse = Transformations.switchMap(mShareRequest, new Function1<String, LiveData<String>>() {
            @Override
            public LiveData<String> invoke(String path) {
                return mSelfieCamRepository.share(path);
            }
        });
    }

    /**
     * Triggers {@link #getPhoto()}
     *
     * @param bytes The byte array returned by Camera preview frame.
     * @param rotation The rotational offset in degrees for the photo.
     * */
    public void savePicture(byte[] bytes, int rotation) {
        // setValue throws if called off the main thread, so callers on other threads must switch
        // to it first.
        mPhotoRequest.setValue(new SelfieCamRepository.PhotoBundle(bytes, rotation));
    }

    /**
     * Triggers {@link #getPicture()}
     *
     * @param path The path of the original photo
     * @param watermark The {@link Uri} of the watermark
     * @param color The background color
     * */
    public void preparePicture(@NonNull String path, @Nullable Uri watermark, @NonNull String color) {
        // The last bundle argument is always 0 from this method.
        mPictureRequest.setValue(new SelfieCamRepository.PictureBundle(path, watermark, color, 0));
    }

    /**
     * Triggers {@link #getShare()}
     *
     * @param path The path of the photo
     * */
    public void share(@Nullable String path) {
        // A null path is forwarded to the repository like any other request.
        mShareRequest.setValue(path);
    }

    /**
     * Sends the photo to the video board.
     *
     * @param endPoint The point in time when the photo was taken.
     * @param path The {@link Uri} for the original photo
     * */
    public void sendToVideoBoard(int endPoint, @Nullable Uri path) {
        // Runs directly rather than through LiveData, so there is no result to observe. Uses the
        // application context, so the call does not depend on the screen.
        CUEShareWorkerUtils.share(getApplication(), endPoint, path);
    }

    /**
     * Result of {@link #savePicture(byte[], int)}
     * */
    public LiveData<SelfieCamUtils.Image> getPhoto() {
        return mPhotoResponse;
    }

    /**
     * Result of {@link #preparePicture(String, Uri, String)}
     * */
    public LiveData<Pair<String, Uri>> getPicture() {
        return mPictureResponse;
    }

    /**
     * Result of {@link #share(String)}
     * */
    public LiveData<String> getShare() {
        return mShareResponse;
    }
}
