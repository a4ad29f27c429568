/*
 * Renders the presenter's orientation code into mSexual. Codes 1 and 2 each show a fixed label at
 * full color, and any other code shows a placeholder prompt in a dimmed color.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class SexualChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    SexualChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        int sexual = userInfo.presenter.getSexual();
        // For example, 2 gives the rainbow emoji, while 0 or 3 reach the default case and show the
        // prompt, so any new code needs its own case.
        switch (sexual) {
            case 1: {
                userInfo.binder.mSexual.setTextColor(userInfo.view.getResources().getColor(R.color.white_90));
                userInfo.binder.mSexual.setText("异性恋");
                break;
            }
            case 2: {
                userInfo.binder.mSexual.setText("🌈");
                userInfo.binder.mSexual.setTextColor(userInfo.view.getResources().getColor(R.color.white_90));
                // setText and setTextColor come in different orders across the cases, but each
                // case sets both, so no color is left over from an earlier state.
                break;
            }
            default: {
                userInfo.binder.mSexual.setTextColor(userInfo.view.getResources().getColor(R.color.white_40));
                userInfo.binder.mSexual.setText("选择取向");
                break;
            }
        }
    }
}
