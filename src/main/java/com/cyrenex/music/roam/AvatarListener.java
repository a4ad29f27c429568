/*
 * Refreshes RoamUserActivity's avatar image and sex background from the bound UserPresenter;
 * AvatarBinder registers it under the "avatar" property.
 */
package com.cyrenex.music.roam;

import android.text.TextUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class AvatarListener implements PropertyListener {
    final AvatarBinder binder;

    AvatarListener(AvatarBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        String avatar = binder.presenter.getAvatar();
        // With no avatar, the placeholder icon is shown and -1 selects the neutral background, so
        // the user's sex is not used. With an avatar, the image loads from that URI and the
        // background follows getSex.
        if (TextUtils.isEmpty(avatar)) {
            binder.activity.avatar.setImageResource(R.drawable.ic_roaming);
            RoamUserActivity.setSexBackground(binder.activity, binder.activity.sexContainer, -1);
        } else {
            binder.activity.avatar.setImageURI(avatar);
            RoamUserActivity.setSexBackground(binder.activity, binder.activity.sexContainer,
                    binder.presenter.getSex());
        }
    }
}
