/*
 * Custom message with action code 102, an empty payload and the localized echo-liked text from app
 * resources.
 */
package com.cyrenex.music.model;

import com.cyrenex.music.Application;
import com.cyrenex.music.R;

public class LikeEchoMessage extends CustomMessageModel<String> {
	public LikeEchoMessage() {
		super(102, "", Application.getInstance().getResources().getString(R.string.echo_liked));
	}
}
