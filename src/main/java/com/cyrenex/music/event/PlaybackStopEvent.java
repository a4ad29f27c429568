package com.cyrenex.music.event;

/**
 * Asks the music player to stop.
 */
public class PlaybackStopEvent {
}
