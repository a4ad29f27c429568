/*
 * Drives a hold-to-record voice message panel: a gesture on the AudioRecordView starts an
 * AudioRecorder, a countdown timer tracks elapsed time and input level while recording, and the
 * clip is then either sent as a channel audio message or discarded. Clicks and gesture callbacks
 * start, stop or cancel the recorder, while the recorderListener callbacks update the shared state
 * (recorder, countDownTimer, recordDuration) and switch between the idle and recording layouts
 * through setRecording. A non-null recorder marks a recording in progress, and each ending
 * callback sets it back to null so record can begin a new one. A stopped recording goes to
 * ChannelMessagesPresenter for upload, and each start or end is also posted as a RecordStateEvent
 * on the default EventBus.
 */
package com.cyrenex.music.channel.binder;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.util.HashUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioGuideUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.music.audio.HoverStateListener;
import com.cyrenex.music.audio.RecordActionListener;
import com.cyrenex.music.audio.widget.AudioRecordView;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;
import com.cyrenex.music.event.RecordStateEvent;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.util.TimeFormatter;

import org.greenrobot.eventbus.EventBus;

import app.util.CommonUtils;

import java.io.File;

/**
 * Binds the audio message recording panel.
 */
public class AudioRecordViewBinder extends CompositeBinder {

  @BindView(R.id.record_tips) TextView mRecordTips;
  @BindView(R.id.remove) ImageView mRemove;
  @BindView(R.id.voice) AudioRecordVoiceView mAudioRecordVoiceView;
  @BindView(R.id.progress) TextView mProgressBar;
  @BindView(R.id.audio_send) ImageView mAudioSend;
  @BindView(R.id.voice_animate) ImageView mVoiceAnimate;

  ImageView lockIcon;
  private AudioRecordView recordView;
  private ChannelMessagesPresenter presenter;
  private CountDownTimer countDownTimer;
  /**
   * Timer tick period in ms: 50 gives 20 time and level updates per second.
   */
  private final int tickInterval = 50;
  private RelativeLayout recordLayout;
  /**
   * Recording limit in ms; 60000 is only the fallback, since the constructor replaces it with the
   * stored preference.
   */
  int maxRecordDuration = 1000 * 60;
  AudioRecorder recorder;
  private File audioFile;
  private LinearLayout idleLayout;
  /**
   * Amplitude that maps to the full 100 on the voice meter through the sine step in onTick.
   */
  private final int maxVoiceValue = 16383;
  /**
   * Ring of the last 10 amplitude readings, written at sampleIndex modulo its length; sampleIndex
   * is never reset, so the ring carries over between recordings.
   */
  int[] voiceSamples = new int[10];

  /**
   * Elapsed recording time in ms, updated by each tick; both send paths reject anything under 1000
   * ms.
   */
  long recordDuration = 0;
  int sampleIndex = 0;

  public AudioRecordViewBinder(ChannelMessagesPresenter presenter, AudioRecordView recordView, RelativeLayout recordLayout, LinearLayout idleLayout, ImageView lockIcon) {
    // Fills the @BindView fields from recordLayout, so mRemove and the other views are non-null
    // for the lines below.
    ButterKnife.bind(this, recordLayout);
    // Keeps 60000 ms when the preference key is absent.
    this.maxRecordDuration = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getInt("channelAudioMaxRecordDuration", 1000 * 60);
    this.presenter = presenter;
    this.lockIcon = lockIcon;
    this.recordView = recordView;
    this.recordLayout = recordLayout;
    this.idleLayout = idleLayout;
    this.recordView.setLockView(lockIcon);
    this.recordView.setRemoveView(mRemove);
    // Tapping remove cancels an active recording; onCancelled then resets the panel.
    add(new ClickBinder(mRemove, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (recorder != null) {
          recorder.cancel();
        }
      }
    }));

    add(new ClickBinder(mAudioSend, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (recorder != null) {
          // Under one second counts as too short: a toast shows, the cancel is posted to run later
          // through recordView, and the panel is hidden at once; otherwise stop leads to onStopped
          // and an upload.
          if (recordDuration < 1000L) {
            Toast.makeText(Application.getContext(), "录音太短了", Toast.LENGTH_SHORT).show();
            recordView.post(cancelRecordRunnable);
            recordLayout.setVisibility(View.GONE);
          } else {
            recorder.stop();
          }
        }
      }
    }));

    // Listeners are set in bind and the recording is torn down in unbind, so both follow this
    // composite's lifecycle.
    add(new LifecycleBinder() {
      @Override
      public void bind() {
        // Hover states only swap the lock and remove icons and never touch the recorder.
        recordView.setOnRecordHoverStateChangeListener(new HoverStateListener() {
          @Override
          public void upSend() {
            lockIcon.setImageResource(R.drawable.ic_record_locked);
            mRemove.setImageResource(R.drawable.ic_remove_dark);
          }

          @Override
          public void locked() {
            lockIcon.setImageResource(R.drawable.ic_locked);
          }

          @Override
          public void custom() {
            mRemove.setImageResource(R.drawable.ic_remove);
            lockIcon.setImageResource(R.drawable.ic_record_locked);
          }
        });
        recordView.setOnRecordListener(new RecordActionListener() {
          @Override
          public void record() {
            // Both permissions are checked before anything is created, so a missing one leaves
            // recorder null and no timer running.
            if (!CommonUtils.hasPermissions(Application.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
              Toast.makeText(Application.getContext(), "采样没有获取读写SD权限,请前往应用权限设置中开放", Toast.LENGTH_SHORT).show();
              return;
            }

            if (!CommonUtils.hasPermissions(Application.getContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
              Toast.makeText(Application.getContext(), "采样没有获取录音权限,请前往应用权限设置中开放", Toast.LENGTH_SHORT).show();
              return;
            }

            // A non-null recorder means a recording is already under way, so repeat record calls
            // are ignored; otherwise any earlier timer is dropped and the elapsed time reset.
            if (recorder == null) {
              cancelTimer();
              recordDuration = 0;
              // Created here but started only in onStarted, so elapsed time counts from when the
              // recorder is ready.
              countDownTimer = new CountDownTimer(maxRecordDuration, tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                  // Example: with a 60000 ms limit and 58750 ms remaining, recordDuration is 1250.
                  recordDuration = maxRecordDuration - millisUntilFinished;
                  mProgressBar.setText(TimeFormatter.format(recordDuration));
                  int currentVoice = recorder.getMaxAmplitude();
                  // Slots not yet written this session hold 0 or older readings, which shape the
                  // average of the first ticks.
                  voiceSamples[sampleIndex++ % voiceSamples.length] = currentVoice;
                  // Smooth the level over the recent samples, then map it onto a 0-100 scale
                  float ave = 0f;
                  float sd = 0f;
                  for (int i = 0; i < voiceSamples.length; i++) {
                    ave += voiceSamples[i];
                    sd += voiceSamples[i] * voiceSamples[i];
                  }
                  ave = ave / voiceSamples.length;
                  // sd becomes the mean of squares over the squared mean, so sd * ave is the mean
                  // of squares divided by the mean, which leans toward louder samples; ten samples
                  // of 1000 give ave 1000, sd 1 and a level of 1000, while all zeros give 0/0 =
                  // NaN, which the int cast turns into 0.
                  sd = sd / (ave * ave * voiceSamples.length);
                  currentVoice = (int) (sd * ave);
                  // A quarter sine maps 0..maxVoiceValue onto 0..100: a level of 1000 gives
                  // sin(about 0.096) * 100, truncated to 9, and 16383 gives 100.
                  int percent = (int) (Math.sin(currentVoice * Math.PI / 2 / maxVoiceValue) * 100);
                  mAudioRecordVoiceView.setCurrentVoice(percent);
                }

                @Override
                public void onFinish() {
                  // When the limit runs out, the full duration is stored, which passes the
                  // one-second rule, and stopping leads to onStopped and the upload.
                  recordDuration = maxRecordDuration;
                  recorder.stop();
                }
              };
              // recorder is assigned before start, so the null check above blocks a second record
              // call while it prepares.
              recorder = new AudioRecorder(recorderListener);
              recorder.start();
            }
          }

          @Override
          public void send() {
            if (recorder != null) {
              // Same short-recording rule as the send button.
              if (recordDuration < 1000L) {
                Toast.makeText(Application.getContext(), "录音太短了", Toast.LENGTH_SHORT).show();
                recordView.post(cancelRecordRunnable);
                recordLayout.setVisibility(View.GONE);
              } else {
                recorder.stop();
              }
            }
          }

          @Override
          public void onCustomAction() {
            if (recorder != null) {
              recorder.cancel();
            }
            mRemove.setImageResource(R.drawable.ic_remove);
            // The first cancel marks the guide as seen and hides the tips; onStarted shows them
            // only until then.
            if(!AudioGuideUtils.AudioPermission.isGuideShown(Application.getContext())) {
              AudioGuideUtils.AudioPermission.setGuideShown(Application.getContext());
              mRecordTips.setVisibility(View.GONE);
            }
          }

          @Override
          public void locked() {
            // Once locked, the lock icon is hidden and the send button takes the send image in
            // place of the one setRecording set.
            mRemove.setImageResource(R.drawable.bg_audio_remove);
            lockIcon.setVisibility(View.GONE);
            mAudioSend.setImageResource(R.drawable.ic_channel_record_send);
          }
        });
      }

      @Override
      public void unbind() {
        // Stops the timer and drops any recording in progress when the binder is unbound.
        cancelTimer();
        if (recorder != null) {
          recorder.cancel();
        }
      }
    });
  }

  /**
   * The short-recording paths post this through recordView instead of cancelling directly.
   */
  private Runnable cancelRecordRunnable = new Runnable() {
    @Override
    public void run() {
      if (recorder != null) {
        recorder.cancel();
      }
    }
  };


  /**
   * Only these callbacks clear recorder; each ending path posts a false RecordStateEvent, cancels
   * the timer and calls setRecording(false).
   */
  private AudioRecorder.Listener recorderListener = new AudioRecorder.Listener() {
    @Override
    public void onStarted(AudioRecorder source) {
      // Shows the recording panel and starts the timer built in record; the tips stay visible only
      // while the guide is unseen, and the meter maximum of 100 matches the percent computed in
      // onTick.
      setRecording(true);
      EventBus.getDefault().post(new RecordStateEvent(true));
      recordLayout.setVisibility(View.VISIBLE);
      idleLayout.setVisibility(View.GONE);
      countDownTimer.start();
      Logger.info("AudioRecordViewBinder", "prepared");
      if(!AudioGuideUtils.AudioPermission.isGuideShown(Application.getContext())) {
        mRecordTips.setVisibility(View.VISIBLE);
      } else {
        mRecordTips.setVisibility(View.GONE);
      }
      mAudioRecordVoiceView.setMaxVoice(100);
    }

    @Override
    public void onStopped(AudioRecorder source, File file) {
      EventBus.getDefault().post(new RecordStateEvent(false));
      cancelTimer();
      // Clearing recorder lets the next record gesture start a new recording.
      recorder = null;
      setRecording(false);
      audioFile = file;
      setRecording(false);
      Audio audio = new Audio();
      audio.playUrl = audioFile.getAbsolutePath();
      // The duration is read back from the saved file, not taken from recordDuration.
      audio.durationTimeMillis = HashUtils.getAudioDuration(audioFile.getAbsolutePath());
      presenter.uploadAudioMessage(new ChannelMessage(audio), true);
      audioFile = null;
    }

    @Override
    public void onCancelled(AudioRecorder source) {
      EventBus.getDefault().post(new RecordStateEvent(false));
      Logger.info("AudioRecordViewBinder", "canceled");
      cancelTimer();
      recorder = null;
      setRecording(false);
      CommonUtils.deleteRecursively(audioFile);
      audioFile = null;
      setRecording(false);
    }

    @Override
    public void onError(AudioRecorder source, Exception e) {
      Logger.error("AudioRecordViewBinder", e);
      EventBus.getDefault().post(new RecordStateEvent(false));
      cancelTimer();
      recorder = null;
      setRecording(false);
      // The exception message is appended to the toast text.
      Toast.makeText(Application.getContext(), "采样失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
      setRecording(false);
    }
  };

  /**
   * Nulling the field makes repeat calls no-ops.
   */
  private void cancelTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  /**
   * Each call resets the send, lock and remove icons and the time label to 00:00, then shows
   * either the recording or the idle layout; mVoiceAnimate must hold an AnimationDrawable or the
   * cast fails.
   */
  public final void setRecording(boolean recording) {
    mAudioSend.setImageResource(R.drawable.ic_record_audio_pressed);
    lockIcon.setImageResource(R.drawable.ic_record_locked);
    mRemove.setImageResource(R.drawable.ic_remove_dark);
    mProgressBar.setText("00:00");
    if (recording) {
      idleLayout.setVisibility(View.GONE);
      recordLayout.setVisibility(View.VISIBLE);
      lockIcon.setVisibility(View.VISIBLE);
      ((AnimationDrawable) mVoiceAnimate.getDrawable()).start();
    } else {
      idleLayout.setVisibility(View.VISIBLE);
      recordLayout.setVisibility(View.GONE);
      lockIcon.setVisibility(View.GONE);
      ((AnimationDrawable) mVoiceAnimate.getDrawable()).stop();
    }
  }
}
