/*
 * Post custom message with action code 108 and a fixed description.
 */
package com.cyrenex.music.model;

public class PostEchoMessage extends PostCustomMessage {

	public PostEchoMessage(Post post) {
		super(108, post, "动态转发");
	}
}
