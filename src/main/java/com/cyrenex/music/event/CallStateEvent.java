package com.cyrenex.music.event;

/**
 * Posted when a call starts (true) or ends (false).
 */
public class CallStateEvent {
    public final boolean calling;

    public CallStateEvent(boolean calling) {
        this.calling = calling;
    }
}
