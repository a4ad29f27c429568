/*
 * Drives a voice-recording bar. The constructor binds the bar's views, reads the maximum recording
 * length from default shared preferences and wires three click handlers, while recorderListener
 * reacts to AudioRecorder events. On start it shows the recording layout, starts the countdown
 * that startTimer prepared and tells the callback. On stop it measures the file's duration with
 * MediaPlayer and passes path and duration to sendAudio; on cancel or error it resets the bar. The
 * static helpers and the listener share the timer, recorder and audioFile fields, and when a
 * callback is set each stop, cancel or error path ends with onEnd.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;
import com.cyrenex.music.binder.ClickBinder;
import app.util.CommonUtils;

import java.io.File;
import java.io.IOException;

public class AudioRecordBarBinder extends CompositeBinder {

    /**
     * Receives the recording life cycle: onStart after the recorder reports it started, sendAudio
     * with the finished file's absolute path and its duration in milliseconds (0 if the file could
     * not be read), and onEnd after each stop, cancel or error.
     */
    public interface AudioRecordCallback {
        void onStart();
        void sendAudio(String audioPath, long duration);
        void onEnd();
    }

    @BindView(R.id.remove)
    ImageView mRemove;

    @BindView(R.id.progress)
    TextView mProgressBar;

    @BindView(R.id.audio_send)
    ImageView mAudioSend;

    @BindView(R.id.voice_animate)
    ImageView mVoiceAnimate;

    @BindView(R.id.voice)
    AudioRecordVoiceView mAudioRecordVoiceView;

    /**
     * Created by startTimer, started in onStarted, and cancelled and cleared by resetRecorder.
     */
    private CountDownTimer timer;

    /**
     * resetRecorder clears this; while it is non-null, stopRecording and cancelRunnable can cancel
     * it.
     */
    AudioRecorder recorder;

    ImageView audioButton;

    RelativeLayout recordingLayout;

    private LinearLayout idleLayout;

    /**
     * Holds the last file from onStopped and is cleared once that file is passed to sendAudio, so
     * a non-null value means no callback received the file.
     */
    private File audioFile;

    private AudioRecordCallback callback;

    /**
     * Maximum recording length in milliseconds and the countdown's total; the constructor replaces
     * it with the stored preference, which itself falls back to 60000.
     */
    int maxDuration = 60 * 1000;
    int[] voiceLevels = new int[10];
    long elapsedMillis = 0;
    int sampleIndex = 0;

    /**
     * Has the same effect as stopRecording, wrapped as a Runnable; with a null recorder it does
     * nothing.
     */
    Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                recorder.cancel();
            }
        }
    };

    public AudioRecordBarBinder(ImageView recordButton, RelativeLayout recordingLayout, LinearLayout idleLayout, AudioRecordCallback callback) {
        // Must come first, because it fills the @BindView fields from recordingLayout and the
        // ClickBinders below need mRemove and mAudioSend to be non-null.
        ButterKnife.bind(this, recordingLayout);
        this.maxDuration = PreferenceManager.getDefaultSharedPreferences(com.cyrenex.music.Application.getInstance()).getInt("channelAudioMaxRecordDuration", 60 * 1000);
        this.audioButton = recordButton;
        this.recordingLayout = recordingLayout;
        this.idleLayout = idleLayout;
        this.callback = callback;

        add(new ClickBinder(mRemove, new RecordCancelClickListener(this)));
        add(new ClickBinder(audioButton, new RecordPermissionClickListener(this)));
        add(new ClickBinder(mAudioSend, new RecordStopClickListener(this)));
    }

    /**
     * Cancels any earlier timer so only one countdown is ever live. The new timer is created but
     * not started; onStarted starts it.
     */
    static void startTimer(AudioRecordBarBinder binder) {
        if (binder.timer != null) {
            binder.timer.cancel();
            binder.timer = null;
        }

        // Ticks every 50 ms until maxDuration has passed; with the 60000 default that is up to
        // 1200 ticks.
        binder.timer = new CountdownRecordTimer(binder, binder.maxDuration, 50L);
    }

    /**
     * Returns the bar to idle: it stops the countdown, drops the recorder reference and shows the
     * idle layout. The stop, cancel and error callbacks each call it first.
     */
    static void resetRecorder(AudioRecordBarBinder binder) {
        if (binder.timer != null) {
            binder.timer.cancel();
            binder.timer = null;
        }

        binder.recorder = null;
        binder.setRecordingState(false);
    }

    AudioRecorder.Listener recorderListener = new AudioRecorder.Listener() {

        @Override
        public void onStarted(AudioRecorder recorder) {
            setRecordingState(true);

            recordingLayout.setVisibility(View.VISIBLE);
            idleLayout.setVisibility(View.GONE);

            // Depends on startTimer having created the timer before the recorder starts; a null
            // timer here throws.
            timer.start();

            Logger.error("AudioRecordViewBinder", "prepared");

            mAudioRecordVoiceView.setMaxVoice(100);

            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onStopped(AudioRecorder recorder, File audioFile) {
            resetRecorder(AudioRecordBarBinder.this);
            AudioRecordBarBinder.this.audioFile = audioFile;
            setRecordingState(false);

            // A null file skips sending, but onEnd below still runs.
            if (audioFile != null) {
                if (callback != null) {
                    String audioPath = AudioRecordBarBinder.this.audioFile.getAbsolutePath();
                    // Read the duration of the recorded file
                    MediaPlayer player = new MediaPlayer();
                    // prepare() is synchronous, so the duration in milliseconds is known before
                    // sendAudio is called.
                    long duration;
                    try {
                        player.setDataSource(AudioRecordBarBinder.this.audioFile.getAbsolutePath());
                        player.prepare();
                        duration = player.getDuration();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A file that cannot be read is still sent, with a duration of 0.
                        duration = 0L;
                    } finally {
                        // Runs on both the success and the failure path, so the player is always
                        // released.
                        player.release();
                    }
                    callback.sendAudio(audioPath, duration);
                    // The sent file now belongs to the callback, so the binder no longer holds it.
                    AudioRecordBarBinder.this.audioFile = null;
                }
            }

            if (callback != null) {
                callback.onEnd();
            }
        }

        @Override
        public void onCancelled(AudioRecorder recorder) {
            Logger.error("AudioRecordViewBinder", "canceled");
            resetRecorder(AudioRecordBarBinder.this);
            // Removes any finished recording file that was not handed to the callback, then forgets it.
            if (AudioRecordBarBinder.this.audioFile != null) {
                CommonUtils.deleteRecursively(AudioRecordBarBinder.this.audioFile);
            }
            AudioRecordBarBinder.this.audioFile = null;
            setRecordingState(false);

            if (callback != null) {
                callback.onEnd();
            }
        }

        @Override
        public void onError(AudioRecorder recorder, Exception error) {
            Logger.errorWithCause("AudioRecordViewBinder", "", error);
            resetRecorder(AudioRecordBarBinder.this);
            // The toast shows a fixed prefix followed by the exception's message.
            ToastUtils.show(com.cyrenex.music.Application.getInstance(), CommonUtils.newBuilder("采样失败").append(error.getMessage()).toString() );
            setRecordingState(false);

            if (callback != null) {
                callback.onEnd();
            }
        }
    };

    public void setRecordingState(boolean recording) {
        // The elapsed-time label goes back to 00:00 on every state change, both when recording
        // starts and when it ends.
        mProgressBar.setText("00:00");

        if (recording) {
            idleLayout.setVisibility(View.GONE);
            recordingLayout.setVisibility(View.VISIBLE);

            // The voice_animate image's drawable must be an AnimationDrawable; any other drawable
            // makes this cast throw.
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mVoiceAnimate.getDrawable();
            mAnimationDrawable.start();
        } else {
            idleLayout.setVisibility(View.VISIBLE);
            recordingLayout.setVisibility(View.GONE);

            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mVoiceAnimate.getDrawable();
            mAnimationDrawable.stop();
        }
    }

    /**
     * Does not touch the UI itself; resetting the bar is left to recorderListener's callbacks.
     */
    public void stopRecording() {
        if (recorder != null) {
            recorder.cancel();
        }
    }
}
