/*
 * Delivers a recorder's failure to its listener's onError; AudioRecorder posts it to the
 * main-thread handler.
 */
package com.cyrenex.music.audio;

class NotifyErrorRunnable implements Runnable {

    final AudioRecorder recorder;
    final Exception error;

    NotifyErrorRunnable(AudioRecorder recorder, Exception e) {
        this.recorder = recorder;
        this.error = e;
    }

    @Override
    public void run() {
        this.recorder.listener.onError(this.recorder, this.error);
    }

}
