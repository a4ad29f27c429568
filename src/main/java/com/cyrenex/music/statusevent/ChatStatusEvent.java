package com.cyrenex.music.statusevent;

/**
 * Posted after robot chat messages were added to the list.
 */
public class ChatStatusEvent {
    public final boolean ready;

    public ChatStatusEvent(boolean ready) {
        this.ready = ready;
    }
}
