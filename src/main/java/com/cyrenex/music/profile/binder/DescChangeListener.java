/*
 * Keeps the mDesc view in step with the presenter's description. An empty value shows a guide
 * prompt with an edit icon in a dimmed color, while a non-empty one shows the text itself at full
 * color with no icon.
 */
package com.cyrenex.music.profile.binder;

import android.text.TextUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class DescChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    DescChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        // TextUtils.isEmpty treats null and "" alike, so both show the prompt.
        if (TextUtils.isEmpty(userInfo.presenter.getDesc())) {
            userInfo.binder.mDesc.setText(R.string.guide_user_desc);
            userInfo.binder.mDesc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0);
            userInfo.binder.mDesc.setTextColor(userInfo.view.getResources().getColor(R.color.white_40));
        } else {
            userInfo.binder.mDesc.setTextColor(userInfo.view.getResources().getColor(R.color.white_90));
            userInfo.binder.mDesc.setText(userInfo.presenter.getDesc());
            // Each branch sets text, color and drawable, so nothing from the other state is left
            // over when the view switches between prompt and real text.
            userInfo.binder.mDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
