/*
 * Gson model of a like result: JSON content fills message, while toast has no annotation and maps
 * by its own name.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class LikeResponse {
    @SerializedName("content")
    public String message;
    @SerializedName("likeStatus")
    public int likeStatus;
    @SerializedName("post")
    public Post post;
    public String toast;
}
