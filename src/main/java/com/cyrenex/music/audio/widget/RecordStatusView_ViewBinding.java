/*
 * Binding class that ButterKnife.bind(this) in RecordStatusView locates by name. Its constructor
 * looks up each annotated id in the given source view and assigns the result to the matching
 * package-private field, and unbind clears those fields again. The field name in each description
 * string is what appears in the error when a required view is missing.
 */
package com.cyrenex.music.audio.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RecordStatusView_ViewBinding implements Unbinder {
  private RecordStatusView target;

  public RecordStatusView_ViewBinding(RecordStatusView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the source, so every id here must exist
    // in the inflated layout.
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    // findRequiredViewAsType also casts, and fails if the view found is not the declared class,
    // for example if voice is not a VoiceView.
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
    target.mPreviewPan = Utils.findRequiredViewAsType(source, R.id.preview_pan, "field 'mPreviewPan'", LinearLayout.class);
    target.mRecordPan = Utils.findRequiredViewAsType(source, R.id.recording_pan, "field 'mRecordPan'", ViewGroup.class);
    target.mVoiceView = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mVoiceView'", VoiceView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mPlaying = Utils.findRequiredView(source, R.id.playing, "field 'mPlaying'");
    target.mError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'mError'", TextView.class);
    target.mPreviewPlay = Utils.findRequiredViewAsType(source, R.id.preview_play, "field 'mPreviewPlay'", FrameLayout.class);
    target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
    target.mStopRecord = Utils.findRequiredView(source, R.id.stop_record, "field 'mStopRecord'");
    target.mRecordLocked = Utils.findRequiredViewAsType(source, R.id.record_locked, "field 'mRecordLocked'", ImageView.class);
    target.mVoiceTips = Utils.findRequiredViewAsType(source, R.id.voice_tips, "field 'mVoiceTips'", ViewGroup.class);
    target.mVoicePan = Utils.findRequiredViewAsType(source, R.id.voice_pan, "field 'mVoicePan'", ViewGroup.class);
    target.mVoiceGuide = Utils.findRequiredViewAsType(source, R.id.guide_voice, "field 'mVoiceGuide'", SimpleDraweeView.class);
    target.mVoiceProgressView = Utils.findRequiredViewAsType(source, R.id.voice_progress, "field 'mVoiceProgressView'", ProgressBar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordStatusView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the view.
    this.target = null;

    // Nulling the fields releases the child views; any RecordStatusView method that touches them
    // after this would get null.
    target.mCancel = null;
    target.mConfirm = null;
    target.mPreviewPan = null;
    target.mRecordPan = null;
    target.mVoiceView = null;
    target.mDuration = null;
    target.mPlaying = null;
    target.mError = null;
    target.mPreviewPlay = null;
    target.mPlayingStatus = null;
    target.mStopRecord = null;
    target.mRecordLocked = null;
    target.mVoiceTips = null;
    target.mVoicePan = null;
    target.mVoiceGuide = null;
    target.mVoiceProgressView = null;
    target.mEditText = null;
  }
}
