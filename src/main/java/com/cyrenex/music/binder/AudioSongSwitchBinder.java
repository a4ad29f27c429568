/*
 * Keeps a song in StateNotifier state two playing from its chosen clip. Each time the player
 * reports a start, the listener reads the current SongInfo. If the clip ends well before the track
 * does and playback has not passed the clip end, it seeks to the clip start and removes the first
 * audio from the anchor presenter's song list. The listener is attached to the player on bind and
 * detached on unbind, through the single Bindable added in the constructor.
 */
package com.cyrenex.music.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;

public class AudioSongSwitchBinder extends CompositeBinder {
    MusicServiceManager player;
    private AnchorPresenter anchorPresenter;
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {

        @Override
        public void onPlayerStart() {
            if (!StateNotifier.getInstance().isStateTwo()) {
                return;
            }
            SongInfo info = player.getCurrPlayingMusic();
            if (info == null) {
                return;
            }
            Logger.debugFormat("AudioSongSwitchPlayBinder", "on start %s, current playing %d", info.getSongName(), player.getProgress());

            // Clip end is the clip start plus its play length; for example, a start of 30000 and a
            // length of 15000 give 45000.
            long startTimeMillis = info.getPlayingStartPosition();

               long  endTimeMillis = info.getPlayDurationMillis()+startTimeMillis;

            // Track length less a 2000 ms margin; a 200000 ms track gives 198000, so the 45000
            // clip end passes the check.
            int duration = player.getDuration() - 2000;
            long progress = player.getProgress();
            // 片段在歌曲结束前 2 秒之前结束时，跳回片段起点
            if (endTimeMillis > 0 && endTimeMillis < duration) {
                // Seeks whenever progress is still below the clip end, including a progress before
                // the clip start; at progress 0 the example seeks to 30000.
                if (progress < endTimeMillis) {
                    player.seekTo((int) info.getPlayingStartPosition());
                    anchorPresenter.songsPresenter.removeFirstAudio();
                    Logger.debugFormat("AudioSongSwitchPlayBinder", "on seek %s", info.getSongName());
                }

            }
        }


    };

    public AudioSongSwitchBinder(AnchorPresenter presenter, MusicServiceManager player) {
        this.player=player;
        this.anchorPresenter = presenter;
        add(new Bindable() {
            @Override
            public void bind() {
                AudioSongSwitchBinder.this.player.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                AudioSongSwitchBinder.this.player.removePlayerEventListener(playerListener);
            }
        });
    }
}
