package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of starting a roam: the id of the new conversation.
 */
public class RoamConversation {
    @SerializedName("conversationId")
    public String conversationId;
}
