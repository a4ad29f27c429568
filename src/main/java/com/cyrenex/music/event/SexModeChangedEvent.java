package com.cyrenex.music.event;

/**
 * Posted after the sex mode of the music call changed.
 */
public class SexModeChangedEvent {
}
