/*
 * Playback states, each carrying its own int code from 1 to 5 in a private field.
 */
package com.cyrenex.music.model;

public enum PlayStatus {

	Playing(1), Loading(2), Default(3), Pause(4), Error(5);

	private int status = 3;

	PlayStatus(int status) {
		this.status = status;
	}
}
