/*
 * Binds a collected song post. After ButterKnife fills four view fields, child binders show the
 * song name, mood, poster avatar and star count. Tapping the avatar opens the poster's profile.
 * Tapping the card either switches the current song, when the post is the user's own, or starts FM
 * playback of that one song under the post owner. Unlike the other hot-collected binders, the
 * constructor takes the view first and the presenter second.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.SongSelectedEvent;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HotCollectedSongPostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.mood)
    TextView mMood;

    public HotCollectedSongPostBinder(View source, final PostPresenter presenter) {
        ButterKnife.bind(this, source);

        add(new SongNameBinder(presenter.songPresenter, mSongName));
        add(new SongMoodBinder(presenter.songPresenter, mMood, true));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new PostStarCountBinder(presenter, mTime));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.start(view.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar));
        add(new ClickBinder(source, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the user's own post, the song is announced on the default EventBus as a
                // SongSelectedEvent and a toast confirms it; nothing is played directly here.
                if(presenter.getIsMinePost()) {
                    EventBus.getDefault().post(new SongSelectedEvent(presenter.getPost().music));
                    ToastUtils.show(Application.getInstance(), "歌曲已切换");
                } else {
                    // For anyone else's post, an Anchor is built from the owner and a one-element
                    // list holding the post's song, then passed to switchToFm with true.
                    CommonUtils.switchToFm(new Anchor(presenter.getOwner(), new ArrayList<Song>() {{
                        add(presenter.getPost().music);
                    }}), true);
                }
            }
        }));
    }
}
