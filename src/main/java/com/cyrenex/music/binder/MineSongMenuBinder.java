/*
 * Drives the screen that lists the user's own songs: the toolbar, an add-song button and a
 * RecyclerView whose rows MineSongMapper maps from the menu presenter. Row states are kept in step
 * with the shared music player from three sources: EventBus events, player callbacks in
 * playerListener, and the presenter's "refreshed" and "loading" properties. Each row-state change
 * is guarded by StateNotifier.isStateOne(), and a successful change is followed by
 * notifyItemsChanged so the adapter redraws. The EventBus and player listeners are attached only
 * between bind and unbind, while the presenter property listeners are added once in the
 * constructor.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.lzx.musiclibrary.cache.CacheUtils;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.add.AddSongActivity;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.AnchorEvent;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.event.PlayStartEvent;
import com.cyrenex.music.event.PlayingListChangedEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.mapper.MineSongMapper;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;
import com.cyrenex.music.presenter.SongsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.service.MusicServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSongMenuBinder extends CompositeBinder {

    /**
     * Injected by Dagger in the constructor; every listener below reads it, so it must be set
     * before bind.
     */
    MusicServiceManager player;

    /**
     * Same object as the constructor argument, kept in a field because playerListener is a field
     * initializer and cannot see constructor parameters.
     */
    private MineSongsMenuPresenter presenter;

    public MineSongMenuBinder(BaseFragment activity,
                              final MineSongsMenuPresenter menuPresenter,
                              View view) {

        // Binds mList, mAddSong and mWToolbar before they are used below.
        ButterKnife.bind(this, view);

        Dagger.INSTANCE.injectMineSongMenuBinder(this);

        presenter = menuPresenter;

        add(new ToolbarBinder(activity, mWToolbar));

        add(new ClickBinder(mAddSong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(AddSongActivity.class).start(v.getContext());

            }
        }));


        // Registers this anonymous Bindable itself, so its @Subscribe methods receive events only
        // between bind and unbind, on the main thread.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(MessageReadEvent event) {
                // Sent after a song is deleted: if that song is the current one, matched by
                // comparing its song id with the event item's id, the player service is released.
                // The list is refreshed in every case.
                SongInfo playingMusic = player.getCurrPlayingMusic();
                if (playingMusic != null &&
                        StateNotifier.getInstance().isStateOne() &&
                        playingMusic.getSongId().equals(event.item.getItemId())) {
                    player.releaseService();
                }
                menuPresenter.refresh();
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PlayingListChangedEvent event) {
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PlayStartEvent event) {
                if (StateNotifier.getInstance().isStateOne()) {
                    MineSongsMenuPresenter presenter = menuPresenter;
                    // A Song built from the id alone is passed to the marker, which looks for the
                    // matching row; the adapter is notified only when markError returns true.
                    Song song = new Song(event.id);
                    if (presenter.songsPresenter.markError(song)) {
                        presenter.notifyItemsChanged();
                    }
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(AnchorEvent event) {
                if (StateNotifier.getInstance()
                        .isStateOne()) {
                    MineSongsMenuPresenter presenter = menuPresenter;
                    Song song = new Song(event.id);
                    // The toast with the event's name is shown even when markDisabled finds no row
                    // to change.
                    if (presenter.songsPresenter.markDisabled(song)) {
                        presenter.notifyItemsChanged();
                    }
                    ToastUtils.show(Application.getInstance(), event.name);
                }
            }
        });

        add(new Bindable() {
            @Override
            public void bind() {
                // Player callbacks reach playerListener only while bound; unbind removes the same
                // instance.
                player.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                player.removePlayerEventListener(playerListener);
            }
        });
        // After a reload, the current song is located in the new list, and the player's play list
        // is replaced with that list at the song's new index, so playback keeps its position.
        // Skipped for an empty list or when nothing is current.
        menuPresenter.addPropertyChangeListener("refreshed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (!menuPresenter.songsPresenter.isEmpty()) {
                    if (StateNotifier.getInstance().isStateOne()) {
                        if (player.getCurrPlayingMusic() != null) {

                            SongsPresenter songsPresenter = menuPresenter.songsPresenter;

                            songsPresenter.refreshCurrent(new Song(player.getCurrPlayingMusic().getSongId()));
                            player.setPlayListWithIndex(songsPresenter.getSongsForPlay(), songsPresenter
                                    .getCurrentPlayingIndex());
                        }
                    }
                }
            }
        });

        // When loading finishes, the newly loaded rows are marked again from the player state:
        // markPreparing while playing, markPlaying while paused, and nothing otherwise.
        menuPresenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (!menuPresenter.getLoading()) {
                    if (StateNotifier.getInstance().isStateOne() && player.getCurrPlayingMusic() != null) {
                        if (player.isPlaying()) {
                            MineSongsMenuPresenter presenter = menuPresenter;
                            Song song = new Song(player.getCurrPlayingMusic().getSongId());
                            presenter.songsPresenter.markPreparing(song);
                            presenter.notifyItemsChanged();
                        } else if (player.isPaused()) {
                            MineSongsMenuPresenter presenter = menuPresenter;
                            Song song = new Song(player.getCurrPlayingMusic().getSongId());
                            presenter.songsPresenter.markPlaying(song);
                            presenter.notifyItemsChanged();
                        }
                    }
                }
            }
        });

        // Items under the key "song" are drawn by MineSongMapper, and the adapter reads its items
        // from the menu presenter.
        mList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        builder.add("song", new MineSongMapper());
        mList.setAdapter(builder.build(menuPresenter));

    }

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.add_song)
    TextView mAddSong;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    /**
     * Reads the presenter field, because this initializer runs before the constructor body assigns
     * constructor values.
     */
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo songInfo) {
            if (StateNotifier.getInstance().isStateOne()) {
                // A switch to a song whose URL is not in the local cache marks the player's
                // current song as an error; cached songs leave rows unchanged.
                if (!CacheUtils.isMusicCached(songInfo.getSongUrl())) {

                    MineSongsMenuPresenter presenter = MineSongMenuBinder.this.presenter;
                    Song song = new Song(player.getCurrPlayingMusic().getSongId());
                    if (presenter.songsPresenter.markError(song)) {
                        presenter.notifyItemsChanged();
                    }
                }
            }
        }

        @Override
        public void onPlayerPause() {

            Logger.error("MineSongMenuBinder", "paused");
            if (StateNotifier.getInstance().isStateOne()) {
                if (player.getCurrPlayingMusic() != null) {
                    MineSongsMenuPresenter presenter = MineSongMenuBinder.this
                            .presenter;
                    // Pause marks the current row with markPlaying, the same marker the "loading"
                    // listener uses for a paused player.
                    Song song = new Song(player.getCurrPlayingMusic().getSongId());
                    presenter.songsPresenter.markPlaying(song);
                    presenter.notifyItemsChanged();
                }
            }
        }

        @Override
        public void onPlayerStart() {
            if (StateNotifier.getInstance().isStateOne()) {
                if (player.getCurrPlayingMusic() != null) {
                    MineSongsMenuPresenter presenter = MineSongMenuBinder.this.presenter;
                    // Start marks the current row with markPreparing, matching the "loading"
                    // listener's choice while playing.
                    Song song = new Song(player.getCurrPlayingMusic().getSongId());
                    presenter.songsPresenter.markPreparing(song);
                    presenter.notifyItemsChanged();
                }
            }
        }
    };
}
