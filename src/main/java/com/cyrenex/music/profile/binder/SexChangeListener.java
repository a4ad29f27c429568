/*
 * Maps the presenter's sex code to an icon and a one-character label. Code 1 selects
 * ic_profile_male and its label; every other value, including 0, selects ic_profile_female and the
 * other label.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class SexChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    SexChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        // There is no unset state, so a code of 2 or 5 both end in the else branch.
        if (userInfo.presenter.getSex() == 1) {
            userInfo.binder.mSex.setImageResource(R.drawable.ic_profile_male);
            userInfo.binder.mSexText.setText("男");
        } else {
            userInfo.binder.mSex.setImageResource(R.drawable.ic_profile_female);
            userInfo.binder.mSexText.setText("女");
        }
    }
}
