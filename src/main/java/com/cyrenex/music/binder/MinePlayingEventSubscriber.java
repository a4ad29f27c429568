/*
 * Routes app-wide EventBus events to the "mine" song list and the music service while bound: it
 * registers with the default bus on bind and unregisters on unbind, and each handler runs on the
 * main thread. Handlers start playback of a selected song, refresh the user and cover, release the
 * service for a read song, or reload the list. The two reload handlers then point the list back at
 * the song still playing.
 */
package com.cyrenex.music.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.R;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.event.PlayingListChangedEvent;
import com.cyrenex.music.event.SongSelectedEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class MinePlayingEventSubscriber implements Bindable {
    final MinePlayingBinder binder;
    final MineSongsPresenter presenter;
    final MusicServiceManager musicServiceManager;
    final UserService userService;

    MinePlayingEventSubscriber(MinePlayingBinder binder, MineSongsPresenter presenter, MusicServiceManager musicServiceManager, UserService userService) {
        this.binder = binder;
        this.presenter = presenter;
        this.musicServiceManager = musicServiceManager;
        this.userService = userService;
    }

    @Override
    public void bind() {
        // bind and unbind must alternate, since EventBus throws when an already-registered
        // subscriber is registered again.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SongSelectedEvent event) {
        // A null song means the next song: the next button's own click handler does the work.
        if (event.song == null) {
            binder.mNext.performClick();
        } else {
            // Playback restarts only when refreshCurrent returns true, using the full play list
            // and the current index.
            if (presenter.songsPresenter.refreshCurrent(event.song)) {
                musicServiceManager.playSongs(presenter.songsPresenter.getSongsForPlay(), binder.presenter.songsPresenter.getCurrentPlayingIndex());
            }
        }
    }

    @Override
    public void unbind() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowChangedEvent event) {
        presenter.userPresenter.updateData(0, userService.getLoginUser());
        // Only type 9 also refreshes the cover; with no star picture the default background image
        // is used.
        if (event.type == 9) {
            Picture cover = binder.presenter.userPresenter.getStarPicture();
            if (cover == null) {
                binder.mSongCover.setImageResource(R.drawable.bg_mine_fm);
            } else {
                binder.mSongCover.setImageURI(cover.url);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageReadEvent event) {
        SongInfo song = musicServiceManager.getCurrPlayingMusic();
        // Release happens only when the service is playing and its current song equals the read
        // event's song; the list is reloaded either way.
        if (musicServiceManager.isPlaying() && song != null && song.equals(event.song.toSongInfo())) {
            musicServiceManager.releaseService();
        }
        presenter.loadSongs();

        // Read again after the possible release and used only in state one.
        SongInfo songInfo = musicServiceManager.getCurrPlayingMusic();
        if (StateNotifier.getInstance().isStateOne() && songInfo != null) {
            presenter.songsPresenter.updateCurrentById(songInfo.getSongId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayingListChangedEvent event) {
        // Reloads the list and refreshes the user, then re-highlights the current song in state one.
        presenter.loadSongs();
        userService.refreshUser();

        SongInfo songInfo = musicServiceManager.getCurrPlayingMusic();
        if (StateNotifier.getInstance().isStateOne() && songInfo != null) {
            presenter.songsPresenter.updateCurrentById(songInfo.getSongId());
        }
    }
}
