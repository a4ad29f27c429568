/*
 * Connects the message list presenter to the shared AudioMediaPlayer. bind adds a
 * ChannelMessagesPlaybackListener and unbind removes that same instance, which is created once in
 * the constructor, so player events reach the presenter only while bound.
 */
package com.cyrenex.music.channel.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;

class ChannelMessagesPlaybackBinder implements Bindable {
	final ChannelMessagesPresenter presenter;
	AudioMediaPlayer.PlaybackListener listener;

	ChannelMessagesPlaybackBinder(ChannelMessagesBinder b, ChannelMessagesPresenter p) {
		presenter = p;
		listener = new ChannelMessagesPlaybackListener(this);
	}

	@Override
	public void bind() {
		AudioMediaPlayer.getInstance().addPlaybackListener(listener);
	}

	@Override
	public void unbind() {
		AudioMediaPlayer.getInstance().removePlaybackListener(listener);
	}

}
