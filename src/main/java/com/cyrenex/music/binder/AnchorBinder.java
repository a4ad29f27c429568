package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.manager.MusicManager;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * Shared anchor card. Subclasses add their own binders on top of these.
 */
public class AnchorBinder extends CompositeBinder {
    @BindView
    SimpleDraweeView mAvatar;
    @BindView
    TextView mName;
    @BindView
    TextView mMood;
    @BindView
    public LoadingLayout mLoadingLayout;
    @BindView
    ImageView mPause;
    @BindView
    TextView mSongName;
    @BindView
    View mMusicError;
    @BindView
    View mMusicLoading;
    @BindView
    TextView mDesc;
    @BindView
    ImageView mPlayingStatus;
    @BindView
    View mPlayingSongContainer;
    @BindView
    TextView mBroadcastTime;

    /**
     * clickable decides whether the avatar and name open the profile. maxLine is only passed on to
     * UserDescBinder.
     */
    public AnchorBinder(AnchorPresenter presenter, View v,
                        MusicManager musicManager, boolean clickable, boolean maxLine) {
        // Binding comes first, because each binder below is built from the bound fields.
        ButterKnife.bind(this, v);

        add(new LoadingStateBinder(presenter, mLoadingLayout, false));
        add(new UserNameBinder(presenter.userPresenter, mName));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new AnchorPlayingStatusBinder(mPlayingStatus, mMusicError, mMusicLoading, presenter));
        add(new AnchorPlayButtonBinder(presenter, v, mPause, musicManager));
        add(new AnchorPlayerBinder(presenter));
        // The broadcast time and song name both follow presenter.songsPresenter.song.
        add(new SongBroadcastTimeBinder(presenter.songsPresenter.song, mBroadcastTime));
        add(new SongNameBinder(presenter.songsPresenter.song, mSongName));
        add(new UserDescBinder(presenter.userPresenter, mDesc, maxLine));
        // Without clickable, no click handler is added to the avatar or the name.
        if (clickable) {
            add(new MultiClickBinder(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileActivity.start(view.getContext(), presenter.userPresenter.getUser());
                }
            }, mAvatar, mName));
        }
    }
}
