/*
 * Creates the mono 16-bit PCM AudioRecord that AudioRecorder reads from, using the device's native
 * output sample rate as the recording rate. It returns null instead of throwing when the manager
 * is missing, the rate is below 40000 Hz, or the record fails to build or initialize, and
 * AudioRecorder treats null as a failed start.
 */
package com.selrodor.engine.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

class AudioRecorderProvider {
  private static final String LOG_TAG = AudioRecorderProvider.class.getSimpleName();

  /**
   * Lowest accepted sample rate; at 40000 Hz the highest frequency that can be captured is 20000
   * Hz, half the rate.
   */
  private static final int ULTRASONIC_SAMPLE_RATE = 40000;

  /**
   * Create an AudioRecord object that captures ultrasound.
   *
   * @param audioManager The AudioManager instance to use.
   * @param audioSource  Android's predefined audio source.
   */
  static AudioRecord newAudioRecord(AudioManager audioManager, int audioSource) {

    if (audioManager == null) {
      SentryLogcatAdapter.e(LOG_TAG, "AudioRecord failed to init. Could not instantiate AudioManager.");
      return null;
    }

    AudioRecorderUtils.dumpAudioProperties(audioManager);

    // Lets try and get the sample rate.
    int sampleRate;
    String sampleRateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    sampleRate = Integer.parseInt(sampleRateString);

    Log.i(LOG_TAG, "(getAudioRecord) PROPERTY_OUTPUT_SAMPLE_RATE:" + sampleRateString);

    // Disable recording if the sample rate is lower than the ultrasonic one.
    if (sampleRate < ULTRASONIC_SAMPLE_RATE) {
      SentryLogcatAdapter.w(LOG_TAG, "Seems your device doesn't support ultrasound (recording)");
      return null;
    }

    try {
      int bufferSize;
      bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

      // The error value is only logged; construction then fails or leaves the record
      // uninitialized, and the state check or the catch below returns null.
      if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
        SentryLogcatAdapter.e(LOG_TAG, "Can not get minimum buffer size for native device sample rate");
      }

      Log.i(LOG_TAG, "(getAudioRecord) AudioRecord.getMinBufferSize() = " + bufferSize);

      AudioRecord audioRecord = configureAudioRecord(sampleRate, bufferSize, audioSource);

      // The constructor can return a record that is not initialized, so its state must be checked
      // before the record is handed out.
      if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
        Log.i(LOG_TAG, "(getAudioRecord) AudioRecord() SUCCESSFUL!");
        AudioRecorderUtils.dumpAudioRecord(audioRecord);
        return audioRecord;
      } else {
        SentryLogcatAdapter.e(LOG_TAG, "AudioRecord failed to init");
        return null;
      }
    } catch (Exception e) {
      SentryLogcatAdapter.e(LOG_TAG, "Error creating AudioRecord");
      SentryLogcatAdapter.e(LOG_TAG, "Shouldn't reach here! :| ");

      return null;
    }
  }

  private static AudioRecord configureAudioRecord(
      int sampleRate,
      int bufferSize,
      int preferedAudioSoure
  ) {
    return new AudioRecord(preferedAudioSoure,
        sampleRate,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        bufferSize);
  }
}
