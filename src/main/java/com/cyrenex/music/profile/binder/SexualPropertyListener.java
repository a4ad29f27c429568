/*
 * Renders the presenter's numeric orientation value into the orientation view, with
 * full-brightness text for the two known values and a dimmed prompt otherwise.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class SexualPropertyListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    SexualPropertyListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        int sexual = userInfoBinder.presenter.getSexual();
        // Values 1 and 2 each set a fixed label at white_90; any other number, including 0, shows
        // the prompt at white_40, so the view always receives both text and color.
        switch (sexual) {
            case 1: {
                userInfoBinder.binder.mSexual.setTextColor(
                        userInfoBinder.view.getResources().getColor(R.color.white_90));
                userInfoBinder.binder.mSexual.setText("异性恋");
                break;
            }
            case 2: {
                userInfoBinder.binder.mSexual.setText("\uD83C\uDF08");
                userInfoBinder.binder.mSexual.setTextColor(
                        userInfoBinder.view.getResources().getColor(R.color.white_90));
                break;
            }

            default: {
                userInfoBinder.binder.mSexual.setTextColor(
                        userInfoBinder.view.getResources().getColor(R.color.white_40));
                userInfoBinder.binder.mSexual.setText("选择取向");

                break;
            }
        }
    }
}
