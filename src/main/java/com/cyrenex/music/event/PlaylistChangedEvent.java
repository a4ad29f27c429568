package com.cyrenex.music.event;

/**
 * Posted after the song store's playlist changed.
 */
public class PlaylistChangedEvent {
}
