/*
 * Finds the roam call, play-together and cancel views in source by id and sets them on the dialog.
 * unbind() nulls them and forgets the target, so a second unbind() throws IllegalStateException.
 * Any id absent from the layout makes the constructor throw.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoamCallTypeDialog_ViewBinding implements Unbinder {
  private RoamCallTypeDialog target;

  @UiThread
  public RoamCallTypeDialog_ViewBinding(RoamCallTypeDialog target, View source) {
    this.target = target;

    target.mRoamCall = Utils.findRequiredView(source, R.id.roam_call, "field 'mRoamCall'");
    target.mPlayCall = Utils.findRequiredView(source, R.id.play_together_call, "field 'mPlayCall'");
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamCallTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoamCall = null;
    target.mPlayCall = null;
    target.cancel = null;
  }
}
