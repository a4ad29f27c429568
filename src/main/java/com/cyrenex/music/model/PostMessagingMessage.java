/*
 * Post custom message with action code 109 and a description supplied by the caller.
 */
package com.cyrenex.music.model;

public class PostMessagingMessage extends PostCustomMessage {

	public PostMessagingMessage(Post post, String desc) {
		super(109, post, desc);
	}
}
