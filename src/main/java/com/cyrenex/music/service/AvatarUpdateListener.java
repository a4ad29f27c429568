package com.cyrenex.music.service;

import android.text.TextUtils;

import com.cyrenex.common.floatview.FloatingViewManager2;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

/**
 * Shows the current feed owner's avatar on the floating view's avatar, or a placeholder image
 * when the owner has none.
 */
class AvatarUpdateListener implements PropertyListener {
    final MusicAudioFloatingPlayService service;

    AvatarUpdateListener(MusicAudioFloatingPlayService service) {
        this.service = service;
    }

    @Override
    public void propertyChanged() {
        if (service.presenter != null && FloatingViewManager2.getInstance().getPlayingView() != null) {
            String avatar = service.presenter.feedPresenter.ownerPresenter.getAvatar();
            // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder
            // drawable.
            if (TextUtils.isEmpty(avatar)) {
                FloatingViewManager2.getInstance().getPlayingView().avatar.setImageResource(R.drawable.ic_avatar_null);
            } else {
                FloatingViewManager2.getInstance().getPlayingView().avatar.setImageURI(avatar);
            }
        }
    }
}
