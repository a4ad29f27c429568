/*
 * Finds each of the three required views in the source by id and stores it in the matching
 * RenewalBinder field; unbind leaves those fields set.
 */
package com.cyrenex.music.vip.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RenewalBinder_ViewBinding implements Unbinder {
  @UiThread
  public RenewalBinder_ViewBinding(RenewalBinder target, View source) {
    target.mSetting = Utils.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mTry = Utils.findRequiredView(source, R.id.try_vip, "field 'mTry'");
    target.mBugVip = Utils.findRequiredView(source, R.id.bug_vip, "field 'mBugVip'");
  }

  @Override
  public void unbind() {
  }
}
