/*
 * Looks up each annotated view of RoamSongAudioBeCallingActivity in the given source view and
 * writes it into the matching field, and unbind clears them all again. findRequiredView and
 * findRequiredViewAsType fail when an id is missing, using the quoted field name in the message.
 * The AsType form also checks and casts to the expected class.
 */
package com.cyrenex.music.roam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class RoamSongAudioBeCallingActivity_ViewBinding implements Unbinder {
  private RoamSongAudioBeCallingActivity target;

  @UiThread
  public RoamSongAudioBeCallingActivity_ViewBinding(RoamSongAudioBeCallingActivity target,
      View source) {
    this.target = target;

    target.mHangup = Utils.findRequiredView(source, R.id.hangup, "field 'mHangup'");
    target.mDialing = Utils.findRequiredView(source, R.id.dialing, "field 'mDialing'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", WToolbar.class);
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.sexContainer = Utils.findRequiredView(source, R.id.sex_container, "field 'sexContainer'");
    target.mineSexContainer = Utils.findRequiredView(source, R.id.mine_sex_container, "field 'mineSexContainer'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamSongAudioBeCallingActivity target = this.target;
    // Bindings can be cleared only once: target is nulled here, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHangup = null;
    target.mDialing = null;
    target.mToolbar = null;
    target.mineAvatar = null;
    target.avatar = null;
    target.sexContainer = null;
    target.mineSexContainer = null;
    target.name = null;
  }
}
