/*
 * Adds several parts to the anchor card: the song mood text and a loading layout whose visible
 * children depend on whether an anchor is loaded. It also adds a retry click listener on that
 * layout and a message button that opens a chat with the anchor. A logout listener clears the user
 * and restarts the app.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.tencent.qcloud.timchat.ui.ChatActivity;

public class AnchorPlayingBinder extends AnchorBinder {
    @BindView(R.id.messaging)
    View mMessaging;

    public AnchorPlayingBinder(final RecommendAnchorPresenter presenter, View view, final MusicServiceManager musicServiceManager,
                               final UserService userService, boolean profileClickable) {
        // maxLine is always false here, while profileClickable decides whether the avatar and name
        // open the profile.
        super(presenter, view, musicServiceManager, profileClickable, false);

        ButterKnife.bind(this, view);
        add(new SongMoodBinder(presenter.songsPresenter.songPresenter, mMood));
        presenter.initializeAndAddPropertyChangeListener("anchor", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // With no anchor, only child index 2 of the loading layout stays visible; for
                // example, with four children, 0, 1 and 3 are set GONE and 2 VISIBLE. Otherwise
                // showExtraViews takes over.
                if (presenter.getAnchor() == null) {
                    FrameLayout layout = mLoadingLayout;
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View child = layout.getChildAt(i);
                        if (i == 2) {
                            child.setVisibility(View.VISIBLE);
                        } else {
                            child.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mLoadingLayout.showExtraViews();
                }
            }
        });

        // The click listener is set on bind and removed on unbind, so it does not outlive the
        // binding.
        add(new Bindable() {
            @Override
            public void bind() {
                mLoadingLayout.setEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry first releases the music service and then reloads the presenter,
                        // in that order.
                        musicServiceManager.releaseService();
                        presenter.load();
                    }
                });
            }

            @Override
            public void unbind() {
                mLoadingLayout.setEmptyClickListener(null);
            }
        });

        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.navToChat(v.getContext(), presenter.userPresenter.getUser());
            }
        }, mMessaging));
        presenter.addPropertyChangeListener("logout", new LogoutListener(this, userService, view));

    }

}
