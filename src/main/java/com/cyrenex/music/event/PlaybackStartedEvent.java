package com.cyrenex.music.event;

/**
 * Posted when the music player started.
 */
public class PlaybackStartedEvent {
}
