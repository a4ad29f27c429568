/*
 * Keeps like and dislike buttons in step with the current song in the roam view. Two triggers
 * share one static refresh, updateLikeState: a music switch reported by the player, and a change
 * of the presenter's likedSong property. Clicks read the player's current song and pass its id to
 * likeSong with true or false. The player listener is attached on bind and removed on unbind.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.Map;

public class RoamSongLikeBinder extends CompositeBinder {
    /**
     * Not assigned anywhere in this class; the injection call at the start of the constructor must
     * fill it before bind or any click uses it.
     */
    protected MusicServiceManager player;
    private View likeView;
    private View dislikeView;
    private RoamSongsPresenter presenter;
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onPlayerStop() {

        }

        @Override
        public void onMusicSwitch(SongInfo result) {
            // The anchor's song list moves its current item to the switched song only when the
            // anchor's play mode equals the current StateNotifier state and a song is given.
            if (presenter.anchorPresenter.getPlayMode() == StateNotifier.getInstance()
                    .getState() && result != null) {
                presenter.anchorPresenter.songsPresenter.updateCurrentById(result.getSongId());
            }
            // Runs on every switch, even with a null result, so the buttons follow whatever the
            // player now reports as current.
            updateLikeState(RoamSongLikeBinder.this);


        }
    };

    public RoamSongLikeBinder(RoamSongsPresenter presenter, View likeView, View dislikeView) {
        Dagger.INSTANCE.injectRoamSongLikeBinder(this);
        this.likeView = likeView;
        this.dislikeView = dislikeView;
        this.presenter = presenter;
        add(new Bindable() {
            @Override
            public void bind() {
                player.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                player.removePlayerEventListener(playerListener);
            }
        });
        presenter.addPropertyChangeListener("likedSong", new PropertyListener() {
            @Override
            public void propertyChanged() {

                updateLikeState(RoamSongLikeBinder.this);

            }
        });
        add(new ClickBinder(likeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while the player has no current song.
                SongInfo info = player.getCurrPlayingMusic();
                if (info != null) {
                    String songId = info.getSongId();
                    info.getSongName();
                    presenter.likeSong(songId, true);
                }
            }
        }));
        add(new ClickBinder(dislikeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongInfo info = player.getCurrPlayingMusic();
                if (info != null) {
                    String songId = info.getSongId();
                    info.getSongName();
                    presenter.likeSong(songId, false);
                }
            }
        }));
    }

    /**
     * Both buttons are locked once a verdict exists for the current song, with the chosen one
     * selected; otherwise both are enabled and cleared. For example, likedSong ("a", false) while
     * song "a" plays disables both and selects only dislike; after a switch to song "b", both are
     * enabled and unselected.
     */
    static void updateLikeState(RoamSongLikeBinder binder) {
        Map.Entry<String, Boolean> likedSong = binder.presenter
                .getLikedSong();
        SongInfo info = binder.player.getCurrPlayingMusic();
        // A verdict for a different song, no verdict, or no current song all fall into the
        // unlocked branch.
        if (info != null && likedSong != null && likedSong.getKey().equals(info.getSongId())) {
            binder.likeView.setEnabled(false);
            binder.dislikeView.setEnabled(false);
            if (likedSong.getValue()) {
                binder.likeView.setSelected(true);
                binder.dislikeView.setSelected(false);
            } else {
                binder.likeView.setSelected(false);
                binder.dislikeView.setSelected(true);
            }
        } else {
            binder.likeView.setEnabled(true);
            binder.dislikeView.setEnabled(true);
            binder.likeView.setSelected(false);
            binder.dislikeView.setSelected(false);
        }
    }
}
