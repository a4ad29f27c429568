/*
 * Finds the report, minimize and exit views in source by id and assigns them to the dialog's
 * fields. unbind() nulls all three and drops the target, so calling it twice throws
 * IllegalStateException. A missing id fails at construction.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoamCallMenuDialog_ViewBinding implements Unbinder {
  private RoamCallMenuDialog target;

  @UiThread
  public RoamCallMenuDialog_ViewBinding(RoamCallMenuDialog target, View source) {
    this.target = target;

    target.mReport = Utils.findRequiredView(source, R.id.report, "field 'mReport'");
    target.mMinimize = Utils.findRequiredView(source, R.id.minimize, "field 'mMinimize'");
    target.mExit = Utils.findRequiredView(source, R.id.exit, "field 'mExit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamCallMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReport = null;
    target.mMinimize = null;
    target.mExit = null;
  }
}
