package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEService;
import com.selrodor.live.repository.ScoreRepository;
import com.selrodor.live.utils.cue.CUEUtils;

import java.util.Random;

import kotlin.jvm.functions.Function1;

/**
 * Sends score and form submissions to the repository; each response LiveData follows only its
 * latest request.
 */
public class CUEScoreViewModel extends AndroidViewModel {
    public static final int MAX_SCORE = Integer.MAX_VALUE;
    public final String mDeviceId;
    public final Random mRnd;

    public ScoreRepository mScoreRepository;

    public final MutableLiveData<ScoreRepository.SubmitBundle> mScoreRequest = new MutableLiveData<>();
    public final LiveData<ScoreRepository.Results> mScoreResponse;

    public final MutableLiveData<ScoreRepository.FormData> mFormRequest = new MutableLiveData<>();
    public final LiveData<Boolean> mFormResponse;

    public CUEScoreViewModel(@NonNull Application app) {
        super(app);
        // Read once here and attached to every score and form submission from this instance.
        mDeviceId = CUEUtils.getDeviceId(app);
        mScoreRepository = new ScoreRepository(app);

        // A new submission replaces the previous one, and results of the older submission are no
        // longer delivered.
        mScoreResponse = Transformations.switchMap(mScoreRequest, new Function1<ScoreRepository.SubmitBundle, LiveData<ScoreRepository.Results>>() {
            @Override
            public LiveData<ScoreRepository.Results> invoke(ScoreRepository.SubmitBundle submitBundle) {
                return mScoreRepository.submitScore(submitBundle);
            }
        });
        mFormResponse = Transformations.switchMap(mFormRequest, new Function1<ScoreRepository.FormData, LiveData<Boolean>>() {
            @Override
            public LiveData<Boolean> invoke(ScoreRepository.FormData formData) {
                return mScoreRepository.submitForm(formData);
            }
        });

        // Seeded with the current time in milliseconds, so instances created in the same
        // millisecond produce the same random scores.
        mRnd = new Random(System.currentTimeMillis());
    }

    /**
     * Initialise the CUEScoreViewModel.
     * */
    public void init() {
        mScoreRepository.init();
    }

    /**
     * Reset the score repository.
     * */
    public void reset() {
        mScoreRepository.reset();
    }

    /**
     * Submit a random score in "lightshow" mode.
     *
     * @param data Bundle containing leaderboard configuration
     * @param service The service with which to submit a score.
     * @param isTopRanker Flag which determines if the score belongs to the top ranker
     * @param id The semantic id associated with a trigger
     * */
    public void submitRndScore(@NonNull CUEData data, @NonNull CUEService service, boolean isTopRanker, int id) {
        // nextInt(Integer.MAX_VALUE) yields 0 to MAX_VALUE - 1, so a random score is never
        // negative and never equals MAX_SCORE.
        submitScore(data, service, isTopRanker, "lightshow", mRnd.nextInt(Integer.MAX_VALUE), id);
    }

    /**
     * Submit trivia question score.
     *
     * @param data Bundle containing leaderboard configuration
     * @param service The service with which to submit a score.
     * @param isTopRanker Flag which determines if score is from the top ranker
     * @param score The trivia score
     * @param triggerId The semantic id associated with a trigger
     * */
    public void submitScore(@NonNull CUEData data, @NonNull CUEService service, boolean isTopRanker, int score, int triggerId) {
        submitScore(data, service, isTopRanker, "trivia", score, triggerId);
    }

    /**
     * Builds the score from the service id and modified date plus this device's id, and takes the
     * rank query timing from data. Must be called on the main thread because it uses setValue.
     */
    public final void submitScore(@NonNull CUEData data, @NonNull CUEService service, boolean isTopRanker, @NonNull String mode, int score, int id) {
        ScoreRepository.ScoreData scoreData = new ScoreRepository.ScoreData(service.getId(), mDeviceId, score, service.getModifiedDate());

        long rankQueryDelayTime = data.getRankQueryDelayTime();
        long rankQueryRetryInterval = data.getRankQueryRetryInterval();
        long triviaMaxDelayTime = data.getTriviaMaxDelayTime();
        long rankerQueryTimeout = data.getRankerQueryTimeout();
        ScoreRepository.SubmitConfig submitConfig = new ScoreRepository.SubmitConfig(isTopRanker, mode, id, rankQueryDelayTime, rankQueryRetryInterval, triviaMaxDelayTime, rankerQueryTimeout);
        // Setting the request switches getWinnerResult() over to this submission's result.
        mScoreRequest.setValue(new ScoreRepository.SubmitBundle(submitConfig, scoreData));
    }

    /**
     * Submit data collected from a form.
     *
     * @param service The service with which data is associated with
     * @param name User name
     * @param email User email address
     * @param receiveMarketing Indicate if user would like to receive marketing emails
     * */
    public void submitForm(@NonNull CUEService service, String name, String email, String receiveMarketing) {
        // Main thread only; a new form replaces the previous one in getFormSubmittedResult().
        mFormRequest.setValue(new ScoreRepository.FormData(name, email, receiveMarketing, mDeviceId, service.getId()));
    }

    /**
     * Observe the success of the submission of a form.
     * */
    public LiveData<Boolean> getFormSubmittedResult() {
        return mFormResponse;
    }

    /**
     * Observe how the leaderboard behaved for the latest submission.
     * */
    public LiveData<ScoreRepository.Results> getWinnerResult() {
        return mScoreResponse;
    }
}
