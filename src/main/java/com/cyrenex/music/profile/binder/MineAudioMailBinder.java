/*
 * Builds the user's own audio mail screen from one inflated view. After the views are looked up,
 * child binders handle the back, share, duration, guide, activate, record and manage taps. Two
 * presenter property listeners redraw the screen: the "voiceMailStatus" listener switches which
 * controls are visible, and the "playStatus" listener swaps the status icon between its static and
 * animated images. Taps on the opened-mail view or the status icon start playback through the
 * shared AudioMediaPlayer. Its callbacks reach the "playStatus" listener by way of
 * MailPlaybackBinder, MailPlaybackListener and the audio presenter.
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
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.channel.binder.AudioMessageDurationBinder;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.MineAudioMailFragment;
import com.cyrenex.music.record.AudioMailRecordActivity;
import com.cyrenex.music.web.WebActivity;

public class MineAudioMailBinder extends CompositeBinder {
    @BindView(R.id.about)
    View about;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.mail_status)
    ImageView mailStatus;
    @BindView(R.id.menu)
    View menu;
    @BindView(R.id.record)
    View record;
    @BindView(R.id.invite)
    View invite;
    @BindView(R.id.start_voice_mail)
    View startVoiceMail;
    @BindView(R.id.voice_mail_opened)
    View voiceMailOpened;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text_record)
    TextView textRecord;

    public MineAudioMailBinder(final MineAudioMailFragment fragment, final UserPresenter presenter,
            View view) {
        // Must run before the child binders are created, because they receive these fields;
        // without it they would get null views.
        ButterKnife.bind(MineAudioMailBinder.this, view);

        add(new BackButtonBinder(fragment, back));
        add(new ClickBinder(invite, new ShareMenuClickListener(MineAudioMailBinder.this, fragment, presenter)));
        // The duration text follows the audio presenter, not the user presenter.
        add(new AudioMessageDurationBinder(duration, presenter.audioPresenter));

        // Opens a fixed guide page in WebActivity, titled from a string resource.
        add(new ClickBinder(about, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity
                        .start(fragment.getContext(), "http://app-guide.example/web/guide/audioMailBox.html",
                                fragment.getContext().getString(R.string.title_about_audio_mail));
            }
        }));

        add(new ClickBinder(startVoiceMail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.activateAudioMail();
            }
        }));

        add(new ClickBinder(record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen starts with the presenter's current user.
                AudioMailRecordActivity.startWithUser(v.getContext(), presenter.getUser());
            }
        }));

        add(new ClickBinder(menu, new ManageMenuClickListener(MineAudioMailBinder.this, fragment, presenter)));

        // Redraws the controls each time the status property changes; a status other than 0, 1 or
        // 2 leaves every view as it was.
        presenter.addPropertyChangeListener("voiceMailStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                int status = presenter.getVoiceMailStatus();
                switch (status) {
                    // Shows only the start button and a fixed label in name; invite, record, the
                    // opened view and the menu are hidden.
                    case 0:
                        mailStatus.setImageResource(R.drawable.ic_audio_mail_close);
                        startVoiceMail.setVisibility(View.VISIBLE);
                        invite.setVisibility(View.GONE);
                        record.setVisibility(View.GONE);
                        name.setText("暂未开通语音信箱");
                        name.setVisibility(View.VISIBLE);
                        voiceMailOpened.setVisibility(View.GONE);
                        menu.setVisibility(View.GONE);
                        break;
                    // Shows invite, record and the menu, puts the presenter's name in name and
                    // sets the record button's label.
                    case 1:
                        mailStatus.setImageResource(R.drawable.ic_audio_mail_empty);
                        startVoiceMail.setVisibility(View.GONE);
                        invite.setVisibility(View.VISIBLE);
                        record.setVisibility(View.VISIBLE);
                        voiceMailOpened.setVisibility(View.GONE);
                        name.setVisibility(View.VISIBLE);
                        name.setText(presenter.getName());
                        textRecord.setText("录制欢迎语");
                        menu.setVisibility(View.VISIBLE);
                        break;
                    // Same controls as status 1, except that the opened view shows, name is hidden
                    // and the record label differs from case 1.
                    case 2:
                        mailStatus.setImageResource(R.drawable.ic_audio_mail_opened);
                        startVoiceMail.setVisibility(View.GONE);
                        invite.setVisibility(View.VISIBLE);
                        record.setVisibility(View.VISIBLE);
                        voiceMailOpened.setVisibility(View.VISIBLE);
                        name.setVisibility(View.GONE);
                        textRecord.setText("重录欢迎语");
                        menu.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The same listener serves both voiceMailOpened and mailStatus, so tapping either one
        // plays the mail.
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no audio loaded there is nothing to play, so the tap is ignored.
                if (presenter.audioPresenter.getAudio() == null) {
                    return;
                }
                AudioFeed audioFeed = new AudioFeed(presenter.getUser(), presenter.audioPresenter
                        .getAudio());
                // The feed and the playFeed call both carry the user id as the action parameter
                // and the Unknown feed type as the page.
                audioFeed.actionPage = AudioFeedType.Unknown.value;
                audioFeed.actionParam = presenter.getId();
                AudioMediaPlayer.getInstance()
                        .playFeed(audioFeed, AudioFeedType.Unknown.value, null, presenter.getId(),
                                presenter.audioPresenter.getAudioId(),
                                presenter.audioPresenter.getAudio());
            }
        }, voiceMailOpened, mailStatus));

        // Its listener feeds player callbacks into audioPresenter's play status, which the
        // listener below turns into icon changes.
        add(new MailPlaybackBinder(MineAudioMailBinder.this, presenter));

        // Shares mailStatus with the status listener above, so whichever sets the image last wins.
        // For example, in status 2 the opened icon shows, playback switches it to the animation,
        // and a reset play status with an ordinal of 2 or more puts the opened icon back.
        presenter.audioPresenter.addPropertyChangeListener("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // the first two play states show the playing animation
                switch (presenter.audioPresenter.getPlayStatus().ordinal()) {
                    case 0:
                    case 1:
                        // The cast on the next line needs this resource to be an animation
                        // drawable, and the animation only runs once started after the image is
                        // set.
                        mailStatus.setImageResource(R.drawable.animate_voice_mail_playing);
                        ((AnimationDrawable) mailStatus.getDrawable()).start();
                        break;
                    // Every other state restores the opened icon, even if the mail status would
                    // have chosen a different one.
                    default:
                        mailStatus.setImageResource(R.drawable.ic_audio_mail_opened);
                        break;
                }
            }
        });
    }
}
