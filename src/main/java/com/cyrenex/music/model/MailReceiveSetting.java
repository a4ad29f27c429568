package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

/**
 * Mail setting of the user: 1 receives questions from everyone, 0 only from followed users.
 */
public class MailReceiveSetting {
    @SerializedName("receiveStrangerQuestion")
    public int receiveStrangerQuestion;
}
