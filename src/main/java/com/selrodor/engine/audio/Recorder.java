package com.selrodor.engine.audio;

/**
 * A source of microphone samples for the tone detector.
 */
public interface Recorder {
    boolean isRecording();

    void startRecording();

    void stopRecording();

    void release();

    String[] requiredPermissions();
}
