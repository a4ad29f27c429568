/*
 * Runnable that hands the PlayerManager's player field to the prepared listener when run; a null
 * listener makes it do nothing.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;

class PreparedCallback implements Runnable {

	final PlayerManager player;
	final MediaPlayer.OnPreparedListener listener;

	PreparedCallback(PlayerManager player, MediaPlayer.OnPreparedListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener != null) {
			listener.onPrepared(player.player);
		}
	}
}
