/*
 * Copies each view from the inflated layout into RoamUserActivity's annotated fields and clears
 * them again on unbind. The constructor resolves every id through the required-view helpers, which
 * raise an error if a view is missing or has the wrong type, so the layout must contain each
 * listed id. unbind can run only once per binding.
 */
package com.cyrenex.music.roam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class RoamUserActivity_ViewBinding implements Unbinder {
  private RoamUserActivity target;

  @UiThread
  public RoamUserActivity_ViewBinding(RoamUserActivity target, View source) {
    this.target = target;

    // Each description string names the target field and appears in the error raised for a missing
    // or mistyped view.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    // sexContainer and mRoam are plain Views, so they are looked up without a type check.
    target.sexContainer = Utils.findRequiredView(source, R.id.sex_container, "field 'sexContainer'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", WToolbar.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mRoam = Utils.findRequiredView(source, R.id.roam, "field 'mRoam'");
    target.mProfileContainer = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'mProfileContainer'", ViewGroup.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    target.mStarCount = Utils.findRequiredViewAsType(source, R.id.star_count, "field 'mStarCount'", TextView.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'mProfile'", TextView.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamUserActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.sexContainer = null;
    target.mToolbar = null;
    target.mStatus = null;
    target.mCancel = null;
    target.mRoam = null;
    target.mProfileContainer = null;
    target.mName = null;
    target.mReason = null;
    target.mStarCount = null;
    target.mProfile = null;
    target.mMode = null;
  }
}
