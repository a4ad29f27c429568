/*
 * Holds a message id string in a public, mutable field.
 */
package com.cyrenex.music.event;

public class MessageDeletedEvent {
    public String messageId;

    public MessageDeletedEvent(String id) {
        messageId = id;
    }
}
