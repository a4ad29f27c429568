/*
 * Reacts to a property-change callback by reading the owner avatar through the service's presenter
 * chain and pushing it into the floating player view; it keeps only the service reference and
 * reads everything else fresh on each call.
 */
package com.cyrenex.music.service;

import android.text.TextUtils;

import com.cyrenex.common.floatview.MusicFloatingViewManager;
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
        // The presenter and the playing view can each be null, so the update is skipped until both
        // exist.
        if (service.presenter != null && MusicFloatingViewManager.getInstance().getPlayingView() != null) {
            String avatar = service.presenter.feedPresenter.ownerPresenter.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                MusicFloatingViewManager.getInstance().getPlayingView().avatar.setImageResource(R.drawable.ic_avatar_null);
            } else {
                MusicFloatingViewManager.getInstance().getPlayingView().avatar.setImageURI(avatar);
            }
        }
    }
}
