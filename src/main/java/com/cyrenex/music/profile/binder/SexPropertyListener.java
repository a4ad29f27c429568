/*
 * Shows the sex icon and label from the presenter's numeric sex value.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class SexPropertyListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    SexPropertyListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        // Only the value 1 selects the male icon and label; every other value, including 0, falls
        // through to the female pair.
        if (userInfoBinder.presenter.getSex() == 1) {
            userInfoBinder.binder.mSex.setImageResource(R.drawable.ic_profile_male);
            userInfoBinder.binder.mSexText.setText("男");
        } else {
            userInfoBinder.binder.mSex.setImageResource(R.drawable.ic_profile_female);
            userInfoBinder.binder.mSexText.setText("女");
        }
    }
}
