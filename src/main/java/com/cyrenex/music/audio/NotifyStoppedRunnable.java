/*
 * Calls onStopped with the recorder's output file, reading the field when run rather than when
 * posted.
 */
package com.cyrenex.music.audio;

class NotifyStoppedRunnable implements Runnable {

    final AudioRecorder recorder;

    NotifyStoppedRunnable(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        this.recorder.listener.onStopped(this.recorder, this.recorder.outputFile);
    }

}
