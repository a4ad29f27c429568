/*
 * Binds one row of a user's collected-songs list: the song name with its singer, the source label,
 * a tap that plays the song and opens the roaming FM screen, the menu button, and removal after a
 * delete. Every part is added as a child of the CompositeBinder, so they bind and unbind together.
 * The song presenter holds this row's song and index, and the collected presenter holds the whole
 * list and its anchor.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.SongsCollectedPresenter;
import com.cyrenex.music.roam.AnchorFMingActivity;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.ArrayList;

public class SongCollectedBinder extends CompositeBinder {

    @BindView(R.id.menu)
    View mMenu;
    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.song_container)
    View songContainer;
    @BindView(R.id.source_from)
    TextView mSource;

    public SongCollectedBinder(View view, SongPresenter songPresenter,
                               SongsCollectedPresenter songsCollectedPresenter) {
        // This must run first, so the @BindView fields are set before the child binders receive
        // them.
        ButterKnife.bind(this, view);
        add(new SongNameWithSingerBinder(songPresenter, mSongName));
        add(new SongSourceBinder(songPresenter, mSource));
        add(new ClickBinder(songContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose song is not yet set ignores taps.
                if (songPresenter.getSong() == null) {
                    return;
                }
                // Playback of the collection from this row's index starts only when this song is
                // not already playing, so tapping the current song does not restart it.
                if (!MusicServiceManager.getInstance().isCurrMusicIsPlaying(songPresenter.getSong().toSongInfo())) {
                    Anchor anchor = songsCollectedPresenter.getAnchor();
                    MusicServiceManager.getInstance().playSongsForUser(anchor.user,
                            songsCollectedPresenter.getSongsForPlay(), songPresenter.getIndex(), false);
                }
                // Pairs the anchor from AnchorHolder with a list holding just this song; the
                // collection's own anchor is used only for playback above.
                Anchor anchor = new Anchor(AnchorHolder.getInstance().getAnchor(), new ArrayList<Song>() {
                    {
                        add(songPresenter.getSong());
                    }
                });
                // The one-song anchor is handed to the shared RecommendAnchorPresenter with code 4
                // before the FM activity is started.
                RecommendAnchorPresenter.getInstance().updateData(4, anchor);
                AnchorFMingActivity.start(view.getContext());
            }
        }));
        add(new ClickBinder(mMenu, new MenuClickListener(this, view, songPresenter, songsCollectedPresenter)));

        // When "deleteSuccess" changes, a successful delete removes the row from the collected
        // list by song id. A failed one shows a "delete failed, try again later" toast.
        songPresenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (songPresenter.getDeleteSuccess()) {
                    songsCollectedPresenter.removeByItemId(songPresenter.getSongId());
                } else {
                    ToastUtils.show(Application.getInstance(), "删除失败，请稍后重试!");
                }
            }
        });

    }
}
