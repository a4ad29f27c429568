package com.cyrenex.music.event;

/**
 * EventBus message about an audio: the audio id and a text to show.
 */
public class MessageEvent {
    public final String audioId;
    public final String message;

    public MessageEvent(String audioId, String message) {
        this.audioId = audioId;
        this.message = message;
    }
}
