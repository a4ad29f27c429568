package com.cyrenex.music.event;

/**
 * Posted when the audios list changed: its size and the request parameter.
 */
public class AudiosPlayEvent {
    public final int size;
    public final String requestParam;

    public AudiosPlayEvent(int size, String requestParam) {
        this.size = size;
        this.requestParam = requestParam;
    }
}
