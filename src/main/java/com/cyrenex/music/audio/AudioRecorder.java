/*
 * Records microphone audio to an AAC file in an MPEG-4 container through one MediaRecorder,
 * governed by an atomic state machine. start() moves EMPTY to PENDING_START and runs chained
 * background tasks that create the output file, move to PREPARED, configure and start the
 * recorder, then move to RECORDING. stop() and cancel() may run on other threads at any point and
 * race those steps through compareAndSet on state and through startFlag. Whichever call wins a
 * transition cleans up the file and recorder, and listener callbacks are posted to the main
 * looper.
 */
package com.cyrenex.music.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import app.util.CommonUtils;
import com.cyrenex.common.toast.FileUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import bolts.Continuation;
import bolts.Task;

public class AudioRecorder {

    public interface Listener {

        void onStarted(AudioRecorder recorder);

        void onStopped(AudioRecorder recorder, File file);

        void onError(AudioRecorder recorder, Exception e);

        void onCancelled(AudioRecorder recorder);
    }

    /**
     * EMPTY through RECORDING are live states; PENDING_STOP, PENDING_CANCEL and ERROR are
     * terminal, because neither stop() nor transitionTo moves out of them.
     */
    private final static int EMPTY = 0;
    private final static int PENDING_START = 1;
    private final static int PREPARED = 2;
    private final static int RECORDING = 3;
    private final static int PENDING_STOP = 4;
    private final static int PENDING_CANCEL = 5;
    private final static int ERROR = 6;

    File outputFile;
    /**
     * Set by cancel(), and by stop() before recording begins. The background steps read it to
     * abandon their work.
     */
    final OnceFlag startFlag = new OnceFlag();
    final AtomicInteger state = new AtomicInteger(EMPTY);
    final Listener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because stop() or cancel() on a caller thread sets it to null while a background
     * step may be reading it.
     */
    volatile MediaRecorder recorder = new MediaRecorder();

    public AudioRecorder(Listener listener) {
        recorder.setAudioSamplingRate(44100); //CD
        recorder.setAudioEncodingBitRate(96000 * 4);
        this.listener = listener;
    }

    /**
     * Returns false unless state was EMPTY, so it takes effect at most once per instance;
     * recording begins asynchronously and is reported only through the listener.
     */
    public boolean start() {
        // Start should be called no more than one time
        if (!state.compareAndSet(EMPTY, PENDING_START)) {
            return false;
        }
        Task.forResult((Object) null).continueWithTask(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                // Has been cancelled
                if (startFlag.isStarted()) {
                    return Task.cancelled();
                }
                outputFile = FileUtils.createAudioFile();
                // Prepare to record, has been cancelled, transit to
                // cancelled state
                if (!state.compareAndSet(PENDING_START, PREPARED)) {
                    deleteOutputFile(AudioRecorder.this);
                    // The cancelled result reaches cancelInternal, whose transition fails on the
                    // already terminal state, so no second onCancelled is posted.
                    return Task.cancelled();
                }
                return Task.forResult((Object) null);
            }

        }, Task.BACKGROUND_EXECUTOR, null).continueWithTask(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                // Has been cancelled
                if (startFlag.isStarted()) {
                    return Task.cancelled();
                }
                // Failed to prepare
                if (task.isCancelled() || task.isFaulted()) {
                    return task;
                }

                // Local copies keep the whole setup on one recorder and file even if a concurrent
                // call clears the field.
                MediaRecorder rec = recorder;
                File f = outputFile;

                rec.setAudioSource(MediaRecorder.AudioSource.MIC);
                rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                rec.setOutputFile(f.getAbsolutePath());
                rec.setOnErrorListener(new RecorderErrorListener(
                        AudioRecorder.this));
                rec.prepare();
                rec.start();

                // If state left PREPARED while the recorder was starting, the caller that moved it
                // has already notified, so the recording is torn down here instead of announced.
                if (state.compareAndSet(PREPARED, RECORDING)) {
                    notifyStarted(AudioRecorder.this);
                } else {
                    try {
                        stopRecorder();
                    } catch (RuntimeException ignored) {
                    }
                    deleteOutputFile(AudioRecorder.this);
                }
                return task;
            }

        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (task.isFaulted()) {
                    failRecording(AudioRecorder.this, task.getError());
                } else if (task.isCancelled()) {
                    cancelInternal(AudioRecorder.this);
                }
                return null;
            }

        });
        return true;
    }

    /**
     * Moves any live state to PENDING_STOP. Before recording begins it acts as a cancel and posts
     * onCancelled; while recording it stops the recorder and posts onStopped with the file, or
     * onError if stopping throws. Returns false when the state is already terminal and also after
     * a successful stop of a recording.
     */
    public boolean stop() {
        int stopped = PENDING_STOP;
        Exception error = null;
        if (state.compareAndSet(EMPTY, stopped)
                || state.compareAndSet(PENDING_START, stopped)) {
            releaseRecorder();
            notifyCancelled();
        } else if (state.compareAndSet(PREPARED, stopped)) {
            startFlag.tryStart();
            // File may have been created
            deleteOutputFile(AudioRecorder.this);
            releaseRecorder();
            notifyCancelled();
        } else if (state.compareAndSet(RECORDING, stopped)) {
            try {
                // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured,
                // such as a stop right after start; the partial file is then deleted and onError
                // is posted.
                stopRecorder();
                handler.post(new NotifyStoppedRunnable(AudioRecorder.this));
                return false;
            } catch (RuntimeException e) {
                error = e;
                deleteOutputFile(AudioRecorder.this);
                handler.post(new NotifyErrorRunnable(this, error));
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Only the first call that sets startFlag gets past here; stop() from PREPARED also sets it.
     * The recording is then discarded from any live state, and onCancelled is posted only if the
     * transition happened.
     */
    public boolean cancel() {
        if (startFlag.tryStart()) {
            boolean r = transitionTo(PENDING_CANCEL);
            if (r) {
                notifyCancelled();
            }
            return r;
        } else {
            return false;
        }
    }

    /**
     * Posts onError only when this call ended a live state, so a failure after stop or cancel
     * stays silent.
     */
    static boolean failRecording(AudioRecorder rec, Exception error) {
        boolean r = rec.transitionTo(ERROR);
        if (r) {
            rec.handler.post(new NotifyErrorRunnable(rec,error));
        }
        return r;
    }

    static boolean cancelInternal(AudioRecorder rec) {
        boolean r = rec.transitionTo(PENDING_CANCEL);
        if (r) {
            rec.notifyCancelled();
        }
        return r;
    }

    /**
     * Moves any non-terminal state to t and undoes what that state holds: the file from PREPARED
     * on, and the recorder, which is stopped first in RECORDING. Returns false if state is already
     * terminal.
     */
    private boolean transitionTo(int t) {
        if (state.compareAndSet(EMPTY, t)
                || state.compareAndSet(PENDING_START, t)) {
            releaseRecorder();
        } else if (state.compareAndSet(PREPARED, t)) {
            deleteOutputFile(AudioRecorder.this);
            releaseRecorder();
        } else if (state.compareAndSet(RECORDING, t)) {
            deleteOutputFile(AudioRecorder.this);
            try {
                stopRecorder();
            } catch (RuntimeException ignored) {
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * The field is cleared before stopping, and release() runs in finally so the native recorder
     * is freed even when stop() throws; the exception still reaches the caller.
     */
    private void stopRecorder() {
        MediaRecorder rec = recorder;
        recorder = null;
        try {
            rec.stop();
        } finally {
            rec.release();
        }
    }

    private void releaseRecorder() {
        MediaRecorder rec = recorder;
        recorder = null;
        if (rec != null) {
            rec.release();
        }
    }

    static void deleteOutputFile(AudioRecorder rec) {
        CommonUtils.deleteRecursively(rec.outputFile);
    }

    static void notifyStarted(AudioRecorder rec) {
        rec.handler.post(new NotifyStartedRunnable(rec));
    }

    private void notifyCancelled() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancelled(AudioRecorder.this);
            }
        });
    }

    /*
     * 取得录音音量, 与getMaxAmplitude()配合使用
     */
    public int getMaxAmplitude() {
        MediaRecorder rec = recorder;
        if (rec != null) {
            try {
                return rec.getMaxAmplitude();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
