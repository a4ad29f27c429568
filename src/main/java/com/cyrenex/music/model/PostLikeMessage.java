/*
 * Post custom message with action code 100 and a description supplied by the caller.
 */
package com.cyrenex.music.model;

public class PostLikeMessage extends PostCustomMessage {
	public PostLikeMessage(Post post, String desc) {
		super(100, post, desc);
	}
}
