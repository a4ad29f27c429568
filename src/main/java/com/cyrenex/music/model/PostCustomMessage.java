/*
 * Custom message carrying a Post. fromJson parses with a new Gson instance and casts the result to
 * this class.
 */
package com.cyrenex.music.model;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class PostCustomMessage extends CustomMessageModel<Post> {
	public PostCustomMessage(int action, Post post, String desc) {
		super(action, post, desc);
		// post must not be null. Longer text is cut in place on the caller's Post; for example,
		// 250 characters keep indices 0 to 199.
		if (null != post.text && post.text.length() > 200) {
			post.text = post.text.substring(0, 200);
		}
	}

	public static PostCustomMessage fromJson(String json) {
		return Primitives.wrap(PostCustomMessage.class).cast(new Gson().fromJson(json, (Type) PostCustomMessage.class));
	}
}
