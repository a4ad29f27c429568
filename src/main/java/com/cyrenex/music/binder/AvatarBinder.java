/*
 * Keeps an avatar image view in sync with a UserPresenter and can make it tappable to view the
 * avatar larger. A property listener on "avatar" switches between the remote image and a
 * placeholder, and isInitialize chooses which presenter registration call is used. When enlarge is
 * set, a ClickBinder added to this composite sends taps to AvatarActivity for the user's own
 * avatar, or to an in-window PicturesEnlargeView for anyone else's.
 */
package com.cyrenex.music.binder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.avatar.AvatarActivity;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

public class AvatarBinder extends CompositeBinder {

    public AvatarBinder(final UserPresenter presenter, final SimpleDraweeView avatarView, boolean enlarge, boolean isInitialize) {
        PropertyListener propertyListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                // An empty or null avatar URI falls back to a placeholder drawable instead of
                // loading nothing.
                if (TextUtils.isEmpty(presenter.getAvatar())) {
                    avatarView.setImageResource(R.drawable.ic_avatar_null);
                } else {
                    avatarView.setImageURI(presenter.getAvatar());
                }
            }
        };

        if (isInitialize) {
            presenter.initializeAndAddPropertyChangeListener("avatar", propertyListener);
        } else {
            presenter.addPropertyChangeListener("avatar", propertyListener);
        }

        if (enlarge) {
            add(new ClickBinder(avatarView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the user's own avatar, the origin image, when present, is the first
                    // argument and the regular avatar the second; e.g. origin "o" and avatar "a"
                    // give start(ctx, "o", "a"), while no origin gives start(ctx, "a", null).
                    if (presenter.getIsMine()) {
                        boolean hasOriginAvatar = !TextUtils.isEmpty(presenter.getOriginAvatar());
                        AvatarActivity.start(v.getContext(), hasOriginAvatar ? presenter.getOriginAvatar() : presenter.getAvatar(),
                                hasOriginAvatar ? presenter.getAvatar() : null
                        );
                    } else {
                        // Another user with no avatar gets no enlarge action at all.
                        if (!TextUtils.isEmpty(presenter.getAvatar())) {
                            Picture picture;

                            // The full image is the origin avatar when one exists and the avatar
                            // otherwise. In both cases the thumb is the avatar and the size is
                            // fixed at 400x400.
                            if (TextUtils.isEmpty(presenter.getOriginAvatar())) {
                                picture = new Picture(presenter.getAvatar(), null, 400, 400);
                                picture.thumb = presenter.getAvatar();
                            } else {
                                picture = new Picture(presenter.getOriginAvatar(), null, 400, 400);
                                picture.thumb = presenter.getAvatar();
                            }

                            // The overlay is attached to the window's decor view, so avatarView's
                            // context must be an Activity; the cast throws otherwise.
                            ViewGroup decorView = (ViewGroup) ((Activity) avatarView.getContext()).getWindow().getDecorView();
                            PicturesEnlargeView picturesEnlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, picture);
                            picturesEnlargeView.enlarge(avatarView);
                        }
                    }
                }
            }));
        }
    }
}
