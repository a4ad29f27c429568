/*
 * Forwards AudioMediaPlayer events to the owning binder's presenter by audio URL: preparing marks
 * the audio as loading, starting calls playMessage, and any completion stops it whatever the end
 * and playNext flags say.
 */
package com.cyrenex.music.channel.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class ChannelMessagesPlaybackListener extends AudioMediaPlayer.PlaybackListener {
	final ChannelMessagesPlaybackBinder owner;

	ChannelMessagesPlaybackListener(ChannelMessagesPlaybackBinder binder) {
		owner = binder;
	}

	@Override
	public void onPrepare(MediaPlayer player, String url) {
		owner.presenter.markAudioLoading(url);
	}

	@Override
	public void onStart(MediaPlayer player, String url) {
		owner.presenter.playMessage(url);
	}

	@Override
	public void onCompletion(MediaPlayer player, String url, boolean end, boolean playNext) {
		owner.presenter.stopAudio(url);
	}
}
