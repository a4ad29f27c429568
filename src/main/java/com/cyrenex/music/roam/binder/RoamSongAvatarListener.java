/*
 * Shows the peer presenter's avatar in the RoamSongsTogetherFinishBinder's avatar view whenever
 * the avatar property changes.
 */
package com.cyrenex.music.roam.binder;

import android.text.TextUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

class RoamSongAvatarListener implements PropertyListener {
    final RoamSongFinishPresenter presenter;
    final RoamSongsTogetherFinishBinder binder;

    RoamSongAvatarListener(RoamSongsTogetherFinishBinder roamSongsTogetherFinishBinder, RoamSongFinishPresenter roamSongFinishPresenter) {
        binder = roamSongsTogetherFinishBinder;
        presenter = roamSongFinishPresenter;
    }

    @Override
    public void propertyChanged() {
        String avatarUrl = presenter.peerPresenter.getAvatar();
        // TextUtils.isEmpty covers both null and empty strings, so a peer with no avatar gets the
        // ic_avatar_hole placeholder instead of an empty image.
        if (TextUtils.isEmpty(avatarUrl)) {
            binder.avatar.setImageResource(R.drawable.ic_avatar_hole);
        } else {
            binder.avatar.setImageURI(avatarUrl);
        }
    }
}
