package com.cyrenex.music.event;

/**
 * Playback event; subscribers react to its type alone.
 */
public class PlaybackEvent {
}
