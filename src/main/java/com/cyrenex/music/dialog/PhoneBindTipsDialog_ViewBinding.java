/*
 * Looks up the dialog's confirm and cancel views in a source view and nulls them on unbind, which
 * each binding object accepts only once.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PhoneBindTipsDialog_ViewBinding implements Unbinder {
  private PhoneBindTipsDialog target;

  @UiThread
  public PhoneBindTipsDialog_ViewBinding(PhoneBindTipsDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent from the layout.
    target.mConfirm = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;
    target.mCancel = null;
  }
}
