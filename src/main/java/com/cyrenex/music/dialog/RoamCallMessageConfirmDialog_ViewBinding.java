/*
 * Attaches RoamCallMessageConfirmDialog to its layout. The constructor looks up confirm, cancel,
 * avatar, name and title by id in source, checking avatar against SimpleDraweeView and name and
 * title against TextView, and writes them into the dialog's fields. unbind() nulls them and the
 * target, so it can run once; the next call throws IllegalStateException.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamCallMessageConfirmDialog_ViewBinding implements Unbinder {
  private RoamCallMessageConfirmDialog target;

  @UiThread
  public RoamCallMessageConfirmDialog_ViewBinding(RoamCallMessageConfirmDialog target,
      View source) {
    this.target = target;

    // A missing id here throws during binding, naming the field in the message.
    target.mConfirm = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamCallMessageConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;
    target.mCancel = null;
    target.mAvatar = null;
    target.mName = null;
    target.mTitle = null;
  }
}
