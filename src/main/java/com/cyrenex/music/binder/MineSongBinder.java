/*
 * Binds one row of the user's own song list to its SongPresenter. Name, mood and playing-state
 * icons come from child binders, and the zero-based order is shown 1-based. A tap on the row plays
 * the whole list from this song, and the menu view opens a delete dialog. Views must be bound by
 * ButterKnife and the player injected by Dagger before any of this runs. A delete result reported
 * through "deleteSuccess" is posted on the EventBus as a MessageReadEvent on success, or shown as
 * a toast on failure.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.SongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;

import org.greenrobot.eventbus.EventBus;

public class MineSongBinder extends CompositeBinder {

    MusicServiceManager player;

    public MineSongBinder(final MineSongsMenuPresenter presenter,
                          final SongPresenter song,
                          View view) {

        // Fills the @BindView fields first; every child binder added below reads them, so this
        // must come before them.
        ButterKnife.bind(this, view);

        // Sets player, which is read only later when the row is tapped.
        Dagger.INSTANCE.injectMineSongBinder(this);

        add(new SongMoodBinder(song, mMood, true));
        add(new SongNameWithSingerBinder(song, mSongName));

        add(new SongPlayingIconBinder(song, mPlayingStatus, mOrder, mMusicError, mMusicLoading));

        song.addPropertyChangeListener("order", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Clears any compound drawable on the order view, then shows the order 1-based,
                // e.g. order 0 shows "1".
                mOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mOrder.setText(String.valueOf(song.getOrder() + 1));
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongsPresenter songsPresenter = presenter.songsPresenter;
                // Hands the full play list to the player and starts at this row's order, used as
                // the index into that list.
                player.playSongs(songsPresenter.getSongsForPlay(), song.getOrder());
            }
        }));

        song.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (song.getDeleteSuccess()) {
                    // MineSongMenuBinder receives this event to release the player if the deleted
                    // song is playing and to reload the list.
                    EventBus.getDefault().post(new MessageReadEvent(song.getSong()));
                } else {
                    ToastUtils.show(Application.getInstance(), "删除失败，请稍后重试!");
                }
            }
        });

        add(new ClickBinder(menu, new DeleteClickListener(this,song)));

    }

    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.order)
    TextView mOrder;
    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;
    @BindView(R.id.mood)
    TextView mMood;
    @BindView(R.id.music_error)
    View mMusicError;
    @BindView(R.id.music_loading)
    View mMusicLoading;

    @BindView(R.id.menu)
    View menu;
}
