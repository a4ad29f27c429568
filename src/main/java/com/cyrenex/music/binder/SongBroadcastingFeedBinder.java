/*
 * Binds one feed entry for a song broadcast. Child binders fill the song name with its singer, the
 * mood and the time since broadcast from the song presenter. A tap on the entry switches playback
 * to that user's single song, and listeners on the user and song presenters handle the menu and
 * deletion.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.SongFeedPresenter;

import java.util.ArrayList;

public class SongBroadcastingFeedBinder extends CompositeBinder {

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.mood)
    TextView mMood;

    @BindView(R.id.menu)
    View mMenu;

    @BindView(R.id.time)
    TextView time;


    public SongBroadcastingFeedBinder(final View view,
            final SongFeedPresenter presenter) {
        ButterKnife.bind(this, view);
        add(new SongNameWithSingerBinder(presenter.songPresenter, mSongName));
        add(new SongMoodBinder(presenter.songPresenter, mMood, true));
        add(new SongBroadcastTimeAgoBinder(presenter.songPresenter, time));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the user's own broadcast do nothing.
                if (presenter.userPresenter.getIsMine()) {
                    return;
                }
                // The Anchor gets a one-song list built by double-brace initialisation: an
                // anonymous ArrayList subclass whose initializer adds the current song.
                CommonUtils
                        .switchToFm(new Anchor(presenter.userPresenter.getUser(), new ArrayList<Song>() {
                            {
                                add(presenter.songPresenter.getSong());
                            }
                        }), true);
            }
        }));
        // Both listeners are registered on the presenters directly, outside this binder's
        // children.
        presenter.userPresenter.addPropertyChangeListener("isMine", new SongFeedMenuListener(this, presenter,
                view));
        presenter.songPresenter.addPropertyChangeListener("deleteSuccess", new SongDeleteListener(this,
                presenter));
    }

}
