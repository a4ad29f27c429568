package com.cyrenex.music.service;

import android.text.TextUtils;

import com.cyrenex.common.floatview.FloatingViewManager2;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

/**
 * Shows the current anchor's avatar on the floating view's avatar button, or a placeholder image
 * when the anchor has none.
 */
class AvatarUpdateListener implements PropertyListener {
    final MusicAudioFloatingPlayService service;

    AvatarUpdateListener(MusicAudioFloatingPlayService service) {
        this.service = service;
    }

    @Override
    public void propertyChanged() {
        if (service.presenter != null && FloatingViewManager2.getInstance().getPlayingView() != null) {
            // Assumes anchorPresenter and its anchor are set whenever presenter is.
            String avatar = service.presenter.anchorPresenter.anchor.getAvatar();
            // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder
            // drawable.
            if (TextUtils.isEmpty(avatar)) {
                FloatingViewManager2.getInstance().getPlayingView().anchorAvatarButton.setImageResource(R.drawable.ic_avatar_null);
            } else {
                FloatingViewManager2.getInstance().getPlayingView().anchorAvatarButton.setImageURI(avatar);
            }
        }
    }
}
