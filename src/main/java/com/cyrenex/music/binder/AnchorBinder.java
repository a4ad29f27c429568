/*
 * Binds an anchor card from an AnchorPresenter by adding one child binder per part. The parts are
 * loading state, name, avatar, playing status and the play button driven through the MusicManager.
 * Player state, the current song's broadcast time and name, and the description complete the card.
 * The profile click on avatar and name is optional.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.manager.MusicManager;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.widget.LoadingLayout;

public class AnchorBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.mood)
    TextView mMood;
    /**
     * Public; AnchorPlayingBinder shows and hides this layout's children directly.
     */
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.playing)
    ImageView mPause;
    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.music_error)
    View mMusicError;
    @BindView(R.id.music_loading)
    View mMusicLoading;
    @BindView(R.id.anchor_desc)
    TextView mDesc;
    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;
    @BindView(R.id.playing_song)
    View mPlayingSongContainer;
    @BindView(R.id.broadcast_time)
    TextView mBroadcastTime;

    public AnchorBinder(AnchorPresenter presenter, View v,
                        MusicManager musicManager, boolean clickable, boolean maxLine) {
        ButterKnife.bind(this, v);

        add(new LoadingStateBinder(presenter, mLoadingLayout, false));
        add(new UserNameBinder(presenter.userPresenter, mName));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new AnchorPlayingStatusBinder(mPlayingStatus, mMusicError, mMusicLoading, presenter));
        add(new AnchorPlayButtonBinder(presenter, v, mPause, musicManager));
        add(new AnchorPlayerBinder(presenter));
        // The broadcast time and song name both follow presenter.songsPresenter.songPresenter.
        add(new SongBroadcastTimeBinder(presenter.songsPresenter.songPresenter, mBroadcastTime));
        add(new SongNameBinder(presenter.songsPresenter.songPresenter, mSongName));
        // maxLine is only passed on to the description binder.
        add(new UserDescBinder(presenter.userPresenter, mDesc, maxLine));
        // When clickable is false, the avatar and name get no click handler from this class.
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
