package com.cyrenex.music.audio;

/**
 * Where the finger hovers while the record button is held: over send, over the lock, or anywhere
 * else.
 */
public interface HoverStateListener {
    void upSend();

    void locked();

    void custom();
}
