/*
 * Binds CustomMessageModel to a ChatMessage payload, passing zero and two nulls upward.
 */
package com.cyrenex.music.model;

public class ChatMessageModel extends CustomMessageModel<ChatMessage> {

    private static final String TAG = "RoamNewCustomMessage";

    protected ChatMessageModel() {
        super(0, null, null);
    }

}
