/*
 * Captures microphone audio on one dedicated audio-priority thread and streams it to a listener as
 * float samples. startRecording sets the shared isRecording flag and submits RecordingTask, which
 * opens an AudioRecord through AudioRecorderProvider, reads 128-sample chunks, scales them to
 * floats and calls the listener. stopRecording clears the flag and releases the record. The record
 * is guarded by the instance lock held by start, stop and each read, so a release from another
 * thread cannot happen in the middle of a read.
 */
package com.selrodor.engine.audio;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Process;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

class AudioRecorder implements Recorder {
  private static final String LOG_TAG = AudioRecorder.class.getSimpleName();

  private static final int MAX_BUFF_LEN = 128;

  private static final int MAX_ZEROS_COUNT = 100000; // if a large chuck of zeros - then is probably a bad source

  /**
   * Static, so every instance shares it; the listener receives this same array on every call,
   * valid only up to the given sample count and overwritten by the next read.
   */
  private static float audioBufferFloat[] = new float[MAX_BUFF_LEN];

  /**
   * A single thread, so at most one recording task runs at a time and later submissions wait
   * behind it.
   */
  private final ExecutorService thread = Executors.newSingleThreadExecutor(new RecordingThreadFactory());

  private final RecordingTask recordingTask = new RecordingTask();

  private final AudioManager audioManager;

  private final AudioDataReceivedListener listener;

  private AudioRecord audioRecord;

  private final AtomicBoolean isRecording = new AtomicBoolean(false);

  private Future<?> runningTask;

  static AudioRecorder newInstance(Context context, AudioDataReceivedListener listener) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager != null) {
      return new AudioRecorder(audioManager, listener);
    }
    return null;
  }

  private AudioRecorder(AudioManager audioManager, AudioDataReceivedListener listener) {
    this.audioManager = audioManager;
    this.listener = listener;
  }

  /* Audio Recorder implementation */

  public boolean isRecording() {
    // True only while the flag is set and the submitted task is still alive; a task that ended on
    // a read error counts as not recording even with the flag set, which lets startRecording
    // submit again.
    return isRecording.get() && runningTask != null && !runningTask.isDone();
  }

  public void startRecording() {
    if (isRecording()) return; // already recording

    // Reached when an earlier task is still finishing after stopRecording; interrupting it frees
    // the single thread for the new task.
    if (runningTask != null && !runningTask.isDone()) {
      runningTask.cancel(true);
    }

    Log.v(LOG_TAG, "starting recording thread");
    isRecording.set(true);
    runningTask = thread.submit(recordingTask);
  }

  public void stopRecording() {
    if (!isRecording.get()) return; // not recording

    Log.v(LOG_TAG, "stopping recording thread");
    isRecording.set(false);
    // Releasing here, under the lock, makes the loop stop at its null check on its next pass
    // instead of reading again.
    stop();

    if (runningTask != null) {
      // No interrupt is needed, because the loop already exits through the cleared flag or the
      // null record.
      runningTask.cancel(false);
    }
  }

  public void release() {
    stopRecording();
  }

  public String[] requiredPermissions() {
    return new String[]{Manifest.permission.RECORD_AUDIO};
  }

  /* Audio record recording */

  private synchronized void start(boolean useDefaultAudioSource) throws IllegalStateException {
    // stop recording, if isStarted
    stop();

    Log.v(LOG_TAG, "audio record: start");

    int sourceId = AudioRecorderUtils.getAudioRecorderSource(useDefaultAudioSource);

    audioRecord = AudioRecorderProvider.newAudioRecord(audioManager, sourceId);

    // The provider returns null for a low sample rate or a failed init; RecordingTask catches this
    // exception, logs it and ends.
    if (audioRecord == null) {
      throw new IllegalStateException("Fail to create audio record");
    }

    audioRecord.startRecording();

    if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
      throw new IllegalStateException("Audio recorder fail to start recording: " + audioRecord.getRecordingState());
    }

    Log.v(LOG_TAG, "audio recording started");
  }

  private synchronized void stop() {
    if (audioRecord == null) {
      return;
    }
    Log.v(LOG_TAG, "audio record: stop");
    if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
      audioRecord.stop();
    }
    audioRecord.release();
    audioRecord = null;
  }


  /* Recording task */

  private class RecordingTask implements Runnable {

    @Override
    public void run() {
      Log.v(LOG_TAG, "recorder task: run");
      try {
        // create recording instance
        AudioRecorder.this.start(false);

        int maxZerosConsec = 0; // this is for debug logs -- counts largest chunk of max zeros
        int consecZeros = 0;
        short audioBuffer[] = new short[MAX_BUFF_LEN];


        // read audio buffer
        while (isRecording.get()) {

          int samplesGot;
          int sampleRate;
          // The record is used under the same lock stop() takes, so it stays valid while read.
          synchronized (AudioRecorder.this) {
            // Exits when stop() on another thread has already released the record.
            if (audioRecord == null || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) break;
            samplesGot = audioRecord.read(audioBuffer, 0, MAX_BUFF_LEN);
            sampleRate = audioRecord.getSampleRate();
          }

          // AudioRecord.read reports failures as negative error codes.
          if (samplesGot < 0) {
            SentryLogcatAdapter.w(LOG_TAG, "Fail to read audio stream: " + samplesGot);
            break;
          }

          if (samplesGot > MAX_BUFF_LEN) {
            Log.v(LOG_TAG, "samplesGot > audioBuffer.length");
            continue;
          }

          // convert to float
          for (int i = 0; i < samplesGot; i++) {
            // The count carries across reads, so one run of zeros can span many chunks.
            if (audioBuffer[i] == 0) {
              consecZeros++; // a long run of zeros triggers a fallback to the default audio source below
            } else {
              if (consecZeros > maxZerosConsec) {
                Log.v(LOG_TAG, "max consec zeros: " + consecZeros);
                maxZerosConsec = consecZeros;
              }
              consecZeros = 0;
            }
            // Scales 16-bit PCM into [-1, 1): -32768 becomes -1.0 and 16384 becomes 0.5.
            audioBufferFloat[i] = audioBuffer[i] / 32768.0f;
          }

          // Example: at 48000 Hz, 100000 zeros is about 2.1 s of silence. The chunk that crosses
          // the limit is not passed to the listener.
          if (consecZeros >= MAX_ZEROS_COUNT) {
            SentryLogcatAdapter.w(LOG_TAG, "consecZeros >= MAX_ZEROS_COUNT -- fallback to default audio source");
            AudioRecorder.this.start(true);
            consecZeros = 0;
            maxZerosConsec = 0;
            continue;
          }

          // inform listener
          listener.onAudioDataReceived(audioBufferFloat, samplesGot, sampleRate);
        }


      } catch (Exception e) {
        SentryLogcatAdapter.e(LOG_TAG, "Audio stream failed", e);

      } finally {
        Log.v(LOG_TAG, "recorder task: finally");
        // Runs on every exit path, including exceptions, so the record is released; it does
        // nothing if stopRecording already released it.
        AudioRecorder.this.stop();
      }
    }
  }

  private static class RecordingThreadFactory implements ThreadFactory {
    /* package */ RecordingThreadFactory() {
    }

    public Thread newThread(final Runnable r) {
      Thread result = new Thread(r) {
        @Override
        public void run() {
          // Set inside run because Process.setThreadPriority applies to the calling thread, here
          // the new recording thread.
          Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
          super.run();
        }
      };

      return result;
    }
  }
}
