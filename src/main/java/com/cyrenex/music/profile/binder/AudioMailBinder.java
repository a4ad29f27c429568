/*
 * Drives the audio mail screen of a user profile. It shows the user's name, switches between the
 * audio card and an empty state depending on the voice mail status, plays the mail audio once it
 * arrives or when the card is tapped, and swaps the status icon between an animation and an opened
 * icon as playback moves on. Playback events reach the presenter through PlaybackBinder and
 * PlayerCallback, and the playStatus listener here turns them into the icon. The record button
 * opens a menu through RecordClickListener.
 */
package com.cyrenex.music.profile.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.channel.binder.AudioMessageDurationBinder;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.AudioMailFragment;

public class AudioMailBinder extends CompositeBinder {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.audio_container)
    View audioContainer;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.mail_status)
    ImageView mailStatus;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.empty_name)
    TextView emptyName;
    @BindView(R.id.record)
    View record;

    public AudioMailBinder(AudioMailFragment fragment, final UserPresenter presenter, View root) {
        // Fills the view fields from root before anything else, because every binder and listener
        // below uses them.
        ButterKnife.bind(this, root);
        this.add(new UserNameBinder(presenter, name));
        this.add(new UserNameBinder(presenter, emptyName));
        this.add(new ClickBinder(record, new RecordClickListener(this, fragment, presenter)));
        // When the audio property changes, the empty or full layout is chosen again, and if audio
        // is now present it starts playing right away.
        presenter.audioPresenter.addPropertyChangeListener("audio", new PropertyListener() {
            public void propertyChanged() {
                AudioMailBinder.this.updateStatus(presenter);
                if (presenter.audioPresenter.getAudio() != null) {
                    AudioFeed feed = new AudioFeed(presenter.getUser(), presenter.audioPresenter.getAudio());
                    // The feed is tagged with the Unknown feed type and the user id, and the same
                    // values are passed to playFeed along with the audio id, so the player can
                    // report events by that audio id.
                    feed.actionPage = AudioFeedType.Unknown.value;
                    feed.actionParam = presenter.getId();
                    AudioMediaPlayer.getInstance().playFeed(feed, AudioFeedType.Unknown.value, null, presenter.getId(), presenter.audioPresenter.getAudioId(), presenter.audioPresenter.getAudio());
                }
            }
        });
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either the card or the status icon replays the audio. Before any audio
                // has loaded, a tap does nothing.
                if (presenter.audioPresenter.getAudio() == null) {
                    return;
                }
                AudioFeed feed = new AudioFeed(presenter.getUser(), presenter.audioPresenter.getAudio());
                feed.actionPage = AudioFeedType.Unknown.value;
                feed.actionParam = presenter.getId();
                AudioMediaPlayer.getInstance().playFeed(feed, AudioFeedType.Unknown.value, null, presenter.getId(), presenter.audioPresenter.getAudioId(), presenter.audioPresenter.getAudio());
            }
        }, audioContainer, mailStatus));

        // Passes the shared presenter so that player events for this mail's audio id update
        // audioPresenter's play status, which the listener below then shows.
        add(new PlaybackBinder(this, presenter));

        presenter.audioPresenter.addPropertyChangeListener("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // For example, a status with ordinal 0 or 1 starts the frame animation, and any
                // later state such as ordinal 2 shows the static opened icon.
                int ordinal = presenter.audioPresenter.getPlayStatus().ordinal();
                // the first two play states show the playing animation
                if (ordinal != 0 && ordinal != 1) {
                    mailStatus.setImageResource(R.drawable.ic_audio_mail_opened);
                } else {
                    mailStatus.setImageResource(R.drawable.animate_voice_mail_playing);
                    // The cast holds because animate_voice_mail_playing is set just before.
                    // start() has to be called each time, or only the first frame shows.
                    AnimationDrawable drawable = (AnimationDrawable) mailStatus.getDrawable();
                    drawable.start();
                }
            }
        });

        add(new AudioMessageDurationBinder(duration, presenter.audioPresenter));

        add(new BackButtonBinder(fragment, back));
    }

    void updateStatus(UserPresenter presenter) {
        // Status 1 shows only the empty name and status 2 shows only the audio card. Any other
        // value leaves both views as they were.
        switch (presenter.getVoiceMailStatus()) {
            case 1:
                audioContainer.setVisibility(View.GONE);
                emptyName.setVisibility(View.VISIBLE);
                break;
            case 2:
                audioContainer.setVisibility(View.VISIBLE);
                emptyName.setVisibility(View.GONE);
                break;
        }
    }
}
