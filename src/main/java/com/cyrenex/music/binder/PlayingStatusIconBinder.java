/*
 * Shows an animated playing indicator on a song's icon while that song is the service's current
 * song and playing, and the static pause image otherwise. The anonymous bindable adds the player
 * listener on bind, removes it on unbind, and syncs the icon at bind time. Callbacks and the sync
 * share the song-id comparison and the posted animation runnable.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.R;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.service.MusicServiceManager;

public class PlayingStatusIconBinder extends CompositeBinder {

    private ImageView icon;
    private MusicServiceManager playerService;
    private String songId;

    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onPlayerStart() {
            SongInfo songInfo = playerService.getCurrPlayingMusic();
            // Every start compares ids, so starting a different song resets this icon.
            if (songInfo != null && songId.equals(songInfo.getSongId())) {
                icon.post(animationRunnable);
            } else {
                icon.setImageResource(R.drawable.ic_pause);
            }
            Logger.error("SongPlayingStatusBinder", "started");
        }

        @Override
        public void onPlayerPause() {
            // Removing the pending post first keeps a queued animation from overriding the pause
            // image.
            icon.removeCallbacks(animationRunnable);
            icon.setImageResource(R.drawable.ic_pause);
            Logger.error("SongPlayingStatusBinder", "paused");
        }


        @Override
        public void onPlayCompletion() {
            // Completion resets the image but leaves any queued animation post in place.
            icon.setImageResource(R.drawable.ic_pause);
        }
    };

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            icon.setImageResource(R.drawable.animate_playing);
            // The cast requires animate_playing to be an animation-list; its frames start only
            // after it is set as the image.
            AnimationDrawable ad = (AnimationDrawable) icon.getDrawable();
            ad.start();
        }
    };

    public PlayingStatusIconBinder(MusicServiceManager playerService, ImageView icon, String songId) {
        this.songId = songId;
        this.playerService = playerService;
        this.icon = icon;

        add(new Bindable() {
            @Override
            public void bind() {
                playerService.addPlayerEventListener(playerListener);
                // On bind, the icon is reset unless this song is the one playing.
                if (playerService.isPlaying()) {
                    SongInfo songInfo = playerService.getCurrPlayingMusic();
                    if (songInfo != null && PlayingStatusIconBinder.this.songId.equals(songInfo.getSongId())) {
                        icon.post(animationRunnable);
                    } else {
                        icon.setImageResource(R.drawable.ic_pause);
                    }
                } else {
                    icon.setImageResource(R.drawable.ic_pause);
                }
            }

            @Override
            public void unbind() {
                playerService.removePlayerEventListener(playerListener);
            }
        });
    }
}
