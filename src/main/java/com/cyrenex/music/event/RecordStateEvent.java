package com.cyrenex.music.event;

/**
 * Posted when recording starts (true) or stops (false).
 */
public class RecordStateEvent {
    public final boolean recording;

    public RecordStateEvent(boolean recording) {
        this.recording = recording;
    }
}
