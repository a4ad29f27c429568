/*
 * Runs a voice-recording bar with a record button, a cancel control and a send control, each wired
 * through a ClickBinder to a listener that receives this binder. An AudioRecorder, held in the
 * recorder field, reports back through recorderListener. Its prepared, canceled, error and
 * finished events start or stop the countdown, switch between the idle and recording layouts and
 * notify the AudioRecordCallback. A finished file is measured with MediaPlayer and passed to
 * sendAudio. createTimer must run before onPrepared, which starts the timer without checking it.
 */
package com.cyrenex.music.roam.binder;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.recorder.AudioRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecordBarBinder extends CompositeBinder {

   /**
    * The active recorder. Every ending event in recorderListener sets it to null, after which
    * stopRecording does nothing.
    */
   AudioRecorder recorder;
   @BindView(R.id.progress)
   TextView mProgressBar;
   @BindView(R.id.remove)
   ImageView mRemove;
   @BindView(R.id.voice)
   AudioRecordVoiceView mAudioRecordVoiceView;
   @BindView(R.id.audio_send)
   ImageView mAudioSend;
   @BindView(R.id.voice_animate)
   ImageView mVoiceAnimate;

   /**
    * Countdown shared by createTimer and recorderListener; the cancel, error and finish handlers
    * each cancel it and set it to null.
    */
   CountDownTimer timer;
   /**
    * Passed to the countdown by createTimer; the constructor replaces the initial 60000 with the
    * stored preference, which also defaults to 60000 when absent.
    */
   int maxDuration = 60000;
   int voiceLevels[] = new int[10];
   long elapsedTime = 0;
   int progress = 0;

   /**
    * Holds the finished recording until it is sent; a cancel deletes a file that was not sent and
    * resets this to null.
    */
   private File recordedFile;

   private AudioRecordCallback callback;
   RelativeLayout recordingLayout;
   private LinearLayout idleLayout;
   ImageView recordButton;

   public AudioRecordBarBinder(ImageView recordButton,
                               RelativeLayout recordingLayout,
                               LinearLayout idleLayout,
                               AudioRecordCallback callback) {
      // Must run first: it fills the @BindView fields from views inside recordingLayout, and the
      // ClickBinders below read mRemove and mAudioSend from those fields.
      ButterKnife.bind(this, recordingLayout);
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
              Application.getInstance());
      // Read once per binder, so a later change to the preference does not reach an existing
      // instance.
      maxDuration = sp.getInt("channelAudioMaxRecordDuration", 60000);
      this.recordButton = recordButton;
      this.recordingLayout = recordingLayout;
      this.idleLayout = idleLayout;
      this.callback = callback;
      add(new ClickBinder(mRemove,
              new AudioRemoveClickListener(this)));
      add(new ClickBinder(this.recordButton,
              new AudioRecordClickListener(this)));
      add(new ClickBinder(mAudioSend,
              new AudioSendClickListener(this)));
   }

   /**
    * Replaces any running countdown with a new one lasting the maximum record duration.
    */
   static void createTimer(AudioRecordBarBinder binder) {
      CountDownTimer timer = binder.timer;
      if (timer != null) {
         timer.cancel();
         binder.timer = null;
      }
      // The timer is only built here; onPrepared starts it.
      binder.timer = new RecordCountDownTimer(binder, binder.maxDuration, 50L);
   }

   public void stopRecording() {
      AudioRecorder recorder = this.recorder;
      if (recorder != null) {
         recorder.stop();
      }
   }

   /**
    * Resets the progress text to 00:00 in both directions, then swaps which layout is shown and
    * starts or stops the voice animation. The voice_animate drawable must be an AnimationDrawable,
    * or the cast throws.
    */
   public void setRecordingState(boolean recording) {
      mProgressBar.setText("00:00");
      if (recording) {
         idleLayout.setVisibility(View.GONE);
         recordingLayout.setVisibility(View.VISIBLE);
         AnimationDrawable animationDrawable =
                 (AnimationDrawable) mVoiceAnimate.getDrawable();
         animationDrawable.start();
      } else {
         idleLayout.setVisibility(View.VISIBLE);
         recordingLayout.setVisibility(View.GONE);
         AnimationDrawable animationDrawable =
                 (AnimationDrawable) mVoiceAnimate.getDrawable();
         animationDrawable.stop();
      }
   }

   /**
    * onStart follows a prepared recorder; onEnd follows every cancel, error or finish; sendAudio
    * gets the file path and the MediaPlayer duration, which is 0 if it could not be read.
    */
   public interface AudioRecordCallback {
      void onStart();

      void onEnd();

      void sendAudio(String path, long duration);
   }

   Runnable stopTask = new Runnable() {
      @Override
      public void run() {
         if (recorder != null) {
            recorder.stop();
         }
      }
   };

   AudioRecorder.AudioRecorderListener recorderListener =
           new AudioRecorder.AudioRecorderListener() {
              @Override
              public void onCanceled(AudioRecorder recorder) {
                 try {
                    Log.e("AudioRecordViewBinder", "canceled");
                 } catch (Exception e) {
                    /* Ignored. */
                 }
                 // Stopping the countdown here keeps it from ticking after the recording has
                 // ended.
                 if (timer != null) {
                    timer.cancel();
                    timer = null;
                 }
                 AudioRecordBarBinder.this.recorder = null;
                 setRecordingState(false);
                 // A finished take that was not sent is discarded from disk.
                 CommonUtils.deleteRecursively(recordedFile);
                 recordedFile = null;
                 setRecordingState(false);
                 if (callback != null) {
                    callback.onEnd();
                 }
              }

              @Override
              public void onPrepared(AudioRecorder recorder) {
                 // Shows the recording layout and starts the timer that createTimer built
                 // beforehand.
                 setRecordingState(true);
                 recordingLayout.setVisibility(View.VISIBLE);
                 idleLayout.setVisibility(View.GONE);
                 timer.start();
                 try {
                    Log.e("AudioRecordViewBinder", "prepared");
                 } catch (Exception e) {
                     /* Ignored. */
                 }
                 mAudioRecordVoiceView.setMaxVoice(100);
                 if (callback != null) {
                    callback.onStart();
                 }
              }

              @Override
              public void onError(AudioRecorder recorder, Exception e) {
                 Logger.error("AudioRecordViewBinder", "", e);
                 if (timer != null) {
                    timer.cancel();
                    timer = null;
                 }
                 AudioRecordBarBinder.this.recorder = null;
                 setRecordingState(false);
                 // The toast text is a fixed prefix followed by the exception message.
                 ToastUtils.show(
                         Application.getInstance(),
                         CommonUtils.newBuilder("采样失败")
                                 .append(e.getMessage()).toString());
                 setRecordingState(false);
                 if (callback != null) {
                    callback.onEnd();
                 }
              }

              @Override
              public void onFinished(AudioRecorder recorder, File file) {
                 if (timer != null) {
                    timer.cancel();
                    timer = null;
                 }
                 AudioRecordBarBinder.this.recorder = null;
                 setRecordingState(false);
                 recordedFile = file;
                 setRecordingState(false);
                 // Sends only when both a file and a callback exist; otherwise recordedFile keeps
                 // the file, so a later cancel deletes it.
                 if (file != null && callback != null) {
                     long timestamp = 0;
                     MediaPlayer mediaPlayer = new MediaPlayer();

                     try {
                         // Duration comes from preparing a throwaway MediaPlayer on the file;
                         // getDuration gives milliseconds, and on an IOException the value stays 0
                         // but the audio is still sent.
                         mediaPlayer.setDataSource(recordedFile.getAbsolutePath());
                         mediaPlayer.prepare();
                         timestamp = mediaPlayer.getDuration();
                     } catch (IOException e) {
                         e.printStackTrace();
                     } finally {
                         // Released in finally so the player is freed whether or not prepare
                         // succeeded.
                         mediaPlayer.release();
                     }
                     callback.sendAudio(
                         recordedFile.getAbsolutePath(),
                         timestamp);
                     // The sent file now belongs to the callback, so a later cancel leaves it.
                     recordedFile = null;
                 }
                 // onEnd runs even when nothing was sent, matching the cancel and error paths.
                 if (callback != null) {
                    callback.onEnd();
                 }
              }
           };
}
