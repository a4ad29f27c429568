/*
 * Displays the presenter's region in the region view, or a dimmed prompt to choose one when it is
 * null or empty.
 */
package com.cyrenex.music.profile.binder;

import android.text.TextUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class RegionPropertyListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    RegionPropertyListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        String region = userInfoBinder.presenter.getRegion();
        // Both branches set the text and the color, so the view never keeps the prompt's dim color
        // after a region is set, or the reverse.
        if (TextUtils.isEmpty(region)) {
            userInfoBinder.binder.mRegion.setText("选择地区");
            userInfoBinder.binder.mRegion.setTextColor(
                    userInfoBinder.view.getResources().getColor(R.color.white_40));
        } else {
            userInfoBinder.binder.mRegion.setText(region);
            userInfoBinder.binder.mRegion.setTextColor(
                    userInfoBinder.view.getResources().getColor(R.color.white_90));
        }
    }
}
