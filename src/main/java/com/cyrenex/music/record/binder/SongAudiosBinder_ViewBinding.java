/*
 * Fills the binder's view fields from a root view and clears them again. The constructor looks up
 * each required view by id and assigns it. unbind nulls every field and detaches the target, so a
 * second unbind throws.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;

public class SongAudiosBinder_ViewBinding implements Unbinder {
  private SongAudiosBinder target;

  public SongAudiosBinder_ViewBinding(SongAudiosBinder target, View source) {
    this.target = target;

    // The required-view lookups fail with an exception naming the field when an id is missing from
    // the layout, so a layout without these views cannot be bound.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressView.class);
    target.mNext = Utils.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mPreview = Utils.findRequiredView(source, R.id.preview, "field 'mPreview'");
    target.mExit = Utils.findRequiredView(source, R.id.exit, "field 'mExit'");
    target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", SimpleDraweeView.class);
    target.mGuideNext = Utils.findRequiredView(source, R.id.guide_next, "field 'mGuideNext'");
    target.mGuidePreview = Utils.findRequiredView(source, R.id.guide_preview, "field 'mGuidePreview'");
  }

  @Override
  public void unbind() {
    SongAudiosBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views along with the binder.
    target.mProgressView = null;
    target.mNext = null;
    target.mPreview = null;
    target.mExit = null;
    target.mPlayingStatus = null;
    target.mGuideNext = null;
    target.mGuidePreview = null;
  }
}
