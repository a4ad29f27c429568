/*
 * Shows the presenter's region in mRegion, or a fixed placeholder prompt in a dimmed color when
 * the region is null or empty.
 */
package com.cyrenex.music.profile.binder;

import android.text.TextUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class RegionChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    RegionChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        if (TextUtils.isEmpty(userInfo.presenter.getRegion())) {
            // The placeholder is a hard-coded literal rather than a string resource; the white_40
            // color marks it as unset.
            userInfo.binder.mRegion.setText("选择地区");
            userInfo.binder.mRegion.setTextColor(userInfo.view.getResources().getColor(R.color.white_40));
        } else {
            userInfo.binder.mRegion.setText(userInfo.presenter.getRegion());
            // Setting white_90 here undoes the dimmed color left by the empty branch.
            userInfo.binder.mRegion.setTextColor(userInfo.view.getResources().getColor(R.color.white_90));
        }
    }
}
