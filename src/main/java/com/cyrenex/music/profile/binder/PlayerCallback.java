/*
 * Passes player events for one audio mail into the presenter's play status: prepare sets loading,
 * start sets playing, and completion resets the status. Events for other ids are ignored.
 */
package com.cyrenex.music.profile.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class PlayerCallback extends AudioMediaPlayer.PlaybackListener {
    final PlaybackBinder binder;

    PlayerCallback(PlaybackBinder playbackBinder) {
        this.binder = playbackBinder;
    }

    @Override
    public void onStart(MediaPlayer player, String id) {
        // The id check filters the single shared player down to this mail's audio. A null id never
        // matches, so events without an id change nothing.
        if (id != null && id.equals(binder.presenter.audioPresenter.getAudioId())) {
            binder.presenter.audioPresenter.setPlayStatusPlaying();
        }
    }

    @Override
    public void onPrepare(MediaPlayer player, String id) {
        if (id != null && id.equals(binder.presenter.audioPresenter.getAudioId())) {
            binder.presenter.audioPresenter.setPlayStatusLoading();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player, String id, boolean completePlay, boolean hasNextTrack) {
        if (id != null && id.equals(binder.presenter.audioPresenter.getAudioId())) {
            binder.presenter.audioPresenter.resetPlayStatus();
        }
    }
}
