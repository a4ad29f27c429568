/*
 * Top-anchored panel with two seek bars that set the device volume of the music stream and the
 * voice-call stream. onCreate reads each stream's maximum and current level once and shapes the
 * bars to match. Only then does it attach listeners that write every progress change straight back
 * through AudioManager.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;

import app.util.CommonUtils;

public class RoamCallVolumeMenuDialog extends Dialog {
  /**
   * Field initializers run after the Dialog constructor returns, so getContext() is already set
   * here; the application context is used to fetch the audio service.
   */
  private AudioManager audioManager = (AudioManager) getContext().getApplicationContext()
      .getSystemService(Context.AUDIO_SERVICE);
  @BindView(R.id.music)
  SeekBar mMusic;
  @BindView(R.id.audio)
  SeekBar mAudio;

  public RoamCallVolumeMenuDialog(@NonNull Context context) {
    super(context, R.style.Theme_Dialog_Pop);
    try {
      if (CommonUtils.isFullScreen((Activity) context)) {
        CommonUtils.setImmersiveMode(getWindow().getDecorView());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dg_roam_adjust_volume);
    ButterKnife.bind(this);

    int maxMusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int maxAudio = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    int currentMusic = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int currentAudio = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

    // Max is set before progress so the progress stays inside the stream's range. With a maximum
    // of 15 and a level of 7, the bar spans 0 to 15 and sits at 7.
    mMusic.setMax(maxMusic);
    mAudio.setMax(maxAudio);

    mMusic.setProgress(currentMusic);
    mAudio.setProgress(currentAudio);

    // Listeners are attached after setProgress, so filling in the current levels does not write
    // them back to the system.
    mAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a programmatic setProgress changes the volume too. Without
        // FLAG_SHOW_UI the system volume panel stays hidden. Dragging to 10 sets the voice-call
        // stream to step 10.
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, progress,
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    mMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    Window window = getWindow();
    final WindowManager.LayoutParams window_parameter = window.getAttributes();
    window_parameter.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window_parameter.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window_parameter.gravity = Gravity.TOP;
    window.setAttributes(window_parameter);
    setCancelable(true);
  }
}
