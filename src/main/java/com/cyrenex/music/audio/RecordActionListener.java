package com.cyrenex.music.audio;

/**
 * Actions of the hold-to-record button: press starts recording, release sends, sliding onto the
 * lock keeps recording hands-free.
 */
public interface RecordActionListener {
    void record();

    void send();

    void locked();

    void onCustomAction();
}
