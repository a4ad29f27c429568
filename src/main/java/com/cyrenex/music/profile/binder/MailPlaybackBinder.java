/*
 * Ties the audio mail screen to the shared player and the event bus. bind registers a
 * MailPlaybackListener with the AudioMediaPlayer singleton and subscribes to MailRecordedEvent.
 * unbind undoes both, and first stops the player if it is playing this user's mail audio.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.event.MailRecordedEvent;
import com.cyrenex.music.presenter.UserPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class MailPlaybackBinder implements Bindable {

    AudioMediaPlayer.PlaybackListener playbackListener;
    final UserPresenter presenter;

    MailPlaybackBinder(MineAudioMailBinder mineAudioMailBinder, UserPresenter presenter) {
        this.presenter = presenter;
        // The listener keeps this binder so it can reach presenter.audioPresenter when playback
        // callbacks arrive.
        playbackListener = new MailPlaybackListener(MailPlaybackBinder.this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(playbackListener);
        EventBus.getDefault().register(MailPlaybackBinder.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MailRecordedEvent mailRecordedEvent) {
        // Runs on the main thread, so the presenter reloads there each time a mail is recorded.
        presenter.refresh();
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(playbackListener);
        // Playback of any other audio keeps running; only the id this screen shows is stopped when
        // the screen unbinds.
        if (AudioMediaPlayer.getInstance().isPlaying() && AudioMediaPlayer.getInstance().getCurrentId()
                .equals(presenter.audioPresenter.getAudioId())) {
            AudioMediaPlayer.getInstance().stop();
        }
        EventBus.getDefault().unregister(MailPlaybackBinder.this);
    }
}
