package com.cyrenex.music.event;

/**
 * Posted when the send mode was changed (0 or 1).
 */
public class SendModeChangedEvent {
    public final int mode;

    public SendModeChangedEvent(int mode) {
        this.mode = mode;
    }
}
