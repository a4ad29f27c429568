/*
 * Callback contract for idle, recording, paused and finished states.
 */
package com.cyrenex.music.audio;

public interface StateObserver {
    public void onIdle();
    public void onRecording();
    public void onPaused();
    public void onFinished();
}
