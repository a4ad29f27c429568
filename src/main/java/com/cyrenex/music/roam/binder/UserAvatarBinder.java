/*
 * Loads the user presenter's avatar into a SimpleDraweeView on each change of the avatar property,
 * and skips the update while no user is loaded.
 */
package com.cyrenex.music.roam.binder;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;

/** @noinspection UnusedDeclaration*/
public class UserAvatarBinder extends CompositeBinder {
    public UserAvatarBinder(final UserPresenter presenter, final SimpleDraweeView avatarView) {
        presenter.initializeAndAddPropertyChangeListener("avatar", new PropertyListener() {
            @Override
            public void propertyChanged() {
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                String avatar = presenter.getAvatar();
                // A null or empty avatar shows the ic_avatar_null placeholder, which is a
                // different drawable from the ic_avatar_hole that RoamSongAvatarListener uses.
                // Otherwise the URL string is passed to setImageURI.
                if (TextUtils.isEmpty(avatar)) {
                    avatarView.setImageResource(R.drawable.ic_avatar_null);
                } else {
                    avatarView.setImageURI(presenter.getAvatar());
                }
            }
        });
    }
}
