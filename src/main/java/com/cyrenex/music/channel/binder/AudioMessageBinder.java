/*
 * Binds one audio channel message row. After the view fields are filled, it adds child binders for
 * time, send status, long click on the audio bubble, date info, avatar, play-status icon and
 * duration width. A listener on the message's "read" property toggles the unplayed marker. Tapping
 * the audio container builds an AudioFeed for the channel's user and hands it, with the message
 * ids and audio, to the shared AudioMediaPlayer instance.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AudioPlayStatusBinder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.ProfileActivity;

public class AudioMessageBinder extends CompositeBinder {
	@BindView(R.id.audio_voice)
	ImageView mAudioVoice;

	@BindView(R.id.time)
	TextView mTime;
	@BindView(R.id.duration)
	TextView mDuration;
	@BindView(R.id.date)
	TextView mDate;
	@BindView(R.id.sendStatus)
	FrameLayout mSendStatus;
	@BindView(R.id.audio_container)
	View mContainer;

	@BindView(R.id.played)
	ImageView mPlayed;

	@BindView(R.id.avatar)
	SimpleDraweeView mAvatar;


	public AudioMessageBinder(final ChannelMessagesPresenter presenter, final ChannelMessagePresenter messagePresenter, View container) {
		ButterKnife.bind(this, container);

		add(new ChannelMessageTimeBinder(messagePresenter, mTime));
		add(new ChannelMessageStatusBinder(presenter, messagePresenter, mSendStatus));
		add(new MessageLongClickBinder(presenter, messagePresenter, mContainer));
		add(new ChannelMessageInfoBinder(presenter, messagePresenter, mDate));
		add(new AvatarBinder(presenter.userPresenter, mAvatar, false, true));
		add(new ClickBinder(mAvatar, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
			}
		}));

		messagePresenter.addPropertyChangeListener("read", new PropertyListener() {
			@Override
			public void propertyChanged() {
				// The unplayed marker shows only when the channel is not the user's own and the
				// message is unread; isMine false and read false shows it, either one true hides
				// it.
				boolean play = presenter.userPresenter.getIsMine() || messagePresenter.getRead();
				mPlayed.setVisibility(play ? View.GONE : View.VISIBLE);
			}
		});
		add(new ClickBinder(mContainer, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				User user = presenter.userPresenter.getUser();
				ChannelMessage message = messagePresenter.getMessage();
				// The feed is tagged with the ChannelAudio page and the user's id, the same pair
				// that is also passed to playFeed.
				AudioFeed feed = new AudioFeed(user, message.audio);
				feed.actionPage = AudioFeedType.ChannelAudio.value;
				feed.actionParam = user.id;
				AudioMediaPlayer.getInstance().playFeed(
						feed,
						AudioFeedType.ChannelAudio.value,
						user.id,
						message.id,
						messagePresenter.getMessageId(),
						messagePresenter.getAudio());
			}
		}));
		// These two follow the message's own audioPresenter rather than the row's message
		// presenter.
		add(new AudioPlayStatusBinder(mAudioVoice, messagePresenter.audioPresenter));
		add(new AudioMessageWidthBinder(mDuration, messagePresenter.audioPresenter));
	}

}
