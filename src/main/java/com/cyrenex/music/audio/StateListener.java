/*
 * Callback contract for start, pause and stop events.
 */
package com.cyrenex.music.audio;

public interface StateListener {
    public void onStart();
    public void onPause();
    public void onStop();
}
