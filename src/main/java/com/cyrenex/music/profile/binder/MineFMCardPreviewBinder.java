/*
 * Builds the read-only preview of the user's card by binding the layout's views and attaching one
 * child binder per piece of profile data. Each child reads from the same UserPresenter or from its
 * songPresenter. Child binders are collected in the CompositeBinder through add, while the
 * broadcastSong listener is registered on the presenter directly.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.FavoriteSingerTagBinder;
import com.cyrenex.music.binder.PhotoWallListBinder;
import com.cyrenex.music.binder.SongMoodBinder;
import com.cyrenex.music.binder.SongNameBinder;
import com.cyrenex.music.binder.UserDescBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.binder.UserSexBinder;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.widget.FlowTagLayout;

public class MineFMCardPreviewBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.song_container)
    ViewGroup mSongContainer;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.mood)
    TextView mMood;

    @BindView(R.id.singers)
    FlowTagLayout mSingers;

    @BindView(R.id.photo_wall)
    FrameLayout mPhotoWall;

    @BindView(R.id.sex)
    ImageView mSex;

    public MineFMCardPreviewBinder(UserPresenter presenter, View view) {
        // Must run first, because the add calls below pass the bound fields, which stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        add(new UserNameBinder(presenter, mName));

        add(new AvatarBinder(presenter, mAvatar, false, false));

        add(new UserDescBinder(presenter, mDesc, false));
        // Song name and mood are read from presenter.songPresenter rather than from the user
        // presenter itself.
        add(new SongNameBinder(presenter.songPresenter, mSongName));
        add(new SongMoodBinder(presenter.songPresenter, mMood));
        add(new FavoriteSingerTagBinder(presenter, mSingers));
        add(new UserSexBinder(presenter, mSex));

        // Registered straight on the presenter, so it is not one of the children held by this
        // composite.
        presenter.addPropertyChangeListener("broadcastSong", new BroadcastSongListener(this, presenter));

        add(new PhotoWallListBinder(mPhotoWall, presenter, false));

        add(new RefreshEventListener(this, presenter));
    }
}
