/*
 * Keeps the signature view in step with the presenter's description, switching between a dimmed
 * placeholder with an edit icon and the real text.
 */
package com.cyrenex.music.profile.binder;

import android.text.TextUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class DescPropertyListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    DescPropertyListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        String desc = userInfoBinder.presenter.getDesc();
        // Null and empty both count as missing. Each branch sets the text, the color and the left
        // drawable, so moving between states never leaves the edit icon or the dim color from the
        // other state behind.
        if (TextUtils.isEmpty(desc)) {
            userInfoBinder.binder.mDesc.setText(R.string.guide_user_desc);
            userInfoBinder.binder.mDesc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit,
                    0, 0, 0);
            userInfoBinder.binder.mDesc.setTextColor(
                    userInfoBinder.view.getResources().getColor(R.color.white_40));
        } else {
            userInfoBinder.binder.mDesc.setTextColor(
                    userInfoBinder.view.getResources().getColor(R.color.white_90));
            userInfoBinder.binder.mDesc.setText(desc);
            userInfoBinder.binder.mDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
