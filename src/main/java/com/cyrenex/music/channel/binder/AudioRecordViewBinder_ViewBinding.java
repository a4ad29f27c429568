/*
 * Assigns the six view fields of an AudioRecordViewBinder by resource id; ButterKnife.bind(this,
 * recordLayout) in that binder's constructor reaches this class, so all six ids must exist under
 * recordLayout with the listed types.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;

public class AudioRecordViewBinder_ViewBinding implements Unbinder {
  private AudioRecordViewBinder target;

  public AudioRecordViewBinder_ViewBinding(AudioRecordViewBinder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field names
    // only label that error.
    target.mRecordTips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.record_tips, "field 'mRecordTips'", TextView.class);
    target.mRemove = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.remove, "field 'mRemove'", ImageView.class);
    target.mAudioRecordVoiceView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.voice, "field 'mAudioRecordVoiceView'", AudioRecordVoiceView.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", TextView.class);
    target.mAudioSend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.audio_send, "field 'mAudioSend'", ImageView.class);
    target.mVoiceAnimate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.voice_animate, "field 'mVoiceAnimate'", ImageView.class);
  }

  /**
   * Empty, so the binder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
