package com.selrodor.engine.audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

final class AudioRecorderUtils {
    private static final String LOG_TAG = AudioRecorderUtils.class.getSimpleName();

    private AudioRecorderUtils() {
    }

    /**
     * The unprocessed microphone (best for ultrasound), or the default source when asked to fall
     * back after it delivered only silence.
     */
    static int getAudioRecorderSource(boolean useDefaultAudioSource) {
        return useDefaultAudioSource ? MediaRecorder.AudioSource.DEFAULT : MediaRecorder.AudioSource.UNPROCESSED;
    }

    /**
     * Logs the device's audio properties that matter for ultrasound capture.
     */
    static void dumpAudioProperties(AudioManager audioManager) {
        Log.i(LOG_TAG, "PROPERTY_OUTPUT_SAMPLE_RATE=" + audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
                + " PROPERTY_OUTPUT_FRAMES_PER_BUFFER=" + audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)
                + " PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED=" + audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED));
    }

    static void dumpAudioRecord(AudioRecord audioRecord) {
        Log.i(LOG_TAG, "AudioRecord: source=" + audioRecord.getAudioSource()
                + " sampleRate=" + audioRecord.getSampleRate()
                + " channels=" + audioRecord.getChannelCount()
                + " format=" + audioRecord.getAudioFormat()
                + " bufferFrames=" + audioRecord.getBufferSizeInFrames());
    }
}
