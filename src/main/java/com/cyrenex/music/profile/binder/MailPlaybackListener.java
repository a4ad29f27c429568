/*
 * Turns shared player callbacks into play states on the user's audio presenter. A callback is
 * ignored when its audio id is null or differs from the id the presenter holds, so playback of
 * other items never changes this screen.
 */
package com.cyrenex.music.profile.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class MailPlaybackListener extends AudioMediaPlayer.PlaybackListener {

    final MailPlaybackBinder binder;

    MailPlaybackListener(MailPlaybackBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onPrepare(MediaPlayer mp, String audioId) {
        // The null check comes first, so a callback without an id is dropped instead of being
        // compared.
        if (audioId != null && audioId.equals(binder.presenter.audioPresenter.getAudioId())) {
            binder.presenter.audioPresenter.setPlayStatusLoading();
        }
    }

    @Override
    public void onStart(MediaPlayer mp, String audioId) {
        if (audioId != null && audioId.equals(binder.presenter.audioPresenter.getAudioId())) {
            binder.presenter.audioPresenter.setPlayStatusPlaying();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp, String audioId, boolean auto, boolean finished) {
        // The auto and finished flags are not read, so any completion of this audio resets the
        // status.
        if (audioId != null && audioId.equals(binder.presenter.audioPresenter.getAudioId())) {
            binder.presenter.audioPresenter.resetPlayStatus();
        }
    }
}
