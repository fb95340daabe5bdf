package com.selrodor.engine.audio;

/**
 * Receives each block of samples, scaled to [-1, 1). The buffer is reused: only its first
 * samplesCount entries are valid, and only during the call.
 */
public interface AudioDataReceivedListener {
    void onAudioDataReceived(float[] buffer, int samplesCount, int sampleRate);
}
