/*
 * Gson model whose only field takes the JSON content value.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class MessageBody {
    @SerializedName("content")
    public String message;
}
