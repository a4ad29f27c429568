/*
 * Finds each view of the settings layout by id and stores it in the matching package-private field
 * of SettingBinder; ButterKnife.bind in the SettingBinder constructor finds this class by its name
 * and constructs it. Each lookup is required, so a missing id makes construction throw with the
 * field named in the message.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class SettingBinder_ViewBinding implements Unbinder {
  @UiThread
  public SettingBinder_ViewBinding(SettingBinder binder, View view) {
    // The AsType lookups also fail when the found view is not of the field's class, such as
    // WToolbar or TextView.
    binder.mBlackList = Utils.findRequiredView(view, R.id.black_list, "field 'mBlackList'");
    binder.mRoamGuide = Utils.findRequiredView(view, R.id.roam_guide, "field 'mRoamGuide'");
    binder.mLogout = Utils.findRequiredView(view, R.id.logout, "field 'mLogout'");
    binder.mInviteCode = Utils.findRequiredView(view, R.id.invite_code, "field 'mInviteCode'");
    binder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    binder.mVersion = Utils.findRequiredViewAsType(view, R.id.version, "field 'mVersion'", TextView.class);
    binder.mInviteCodeCount = Utils.findRequiredViewAsType(view, R.id.invite_code_count, "field 'mInviteCodeCount'", TextView.class);
    binder.mCheckUpdate = Utils.findRequiredView(view, R.id.check_update, "field 'mCheckUpdate'");
    binder.mMineProfile = Utils.findRequiredView(view, R.id.mine_profile, "field 'mMineProfile'");
    binder.mLicense = Utils.findRequiredViewAsType(view, R.id.license, "field 'mLicense'", TextView.class);
    binder.mPrivacy = Utils.findRequiredViewAsType(view, R.id.privacy, "field 'mPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
