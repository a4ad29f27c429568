/*
 * Star action result read from JSON. JSON "content" fills message, JSON "message" fills
 * roamMessage, and likeStatus is an integer status.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class StarResult {
    @SerializedName("likeStatus")
    public int likeStatus;
    @SerializedName("content")
    public String message;
    public String toast;
    @SerializedName("post")
    public Post post;
    @SerializedName("message")
    public RoamSongAudioCallMessage roamMessage;
}
