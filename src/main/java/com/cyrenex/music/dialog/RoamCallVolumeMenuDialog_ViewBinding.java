/*
 * Finds the music and audio SeekBars by id in source and stores them on the dialog, throwing if
 * either is missing or not a SeekBar. unbind() nulls both and the target, so a second unbind()
 * throws IllegalStateException.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoamCallVolumeMenuDialog_ViewBinding implements Unbinder {
  private RoamCallVolumeMenuDialog target;

  @UiThread
  public RoamCallVolumeMenuDialog_ViewBinding(RoamCallVolumeMenuDialog target, View source) {
    this.target = target;

    target.mMusic = Utils.findRequiredViewAsType(source, R.id.music, "field 'mMusic'", SeekBar.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'mAudio'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamCallVolumeMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMusic = null;
    target.mAudio = null;
  }
}
