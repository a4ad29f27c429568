/*
 * Holds the message text that Gson reads from the JSON key "content".
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class MessageResult {
	@SerializedName("content")
	public String message;
}
