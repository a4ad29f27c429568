/*
 * Calls the recorder listener's onStarted; AudioRecorder posts it to the main-thread handler once
 * recording has begun.
 */
package com.cyrenex.music.audio;

class NotifyStartedRunnable implements Runnable {

    final AudioRecorder recorder;

    NotifyStartedRunnable(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        this.recorder.listener.onStarted(this.recorder);
    }

}
