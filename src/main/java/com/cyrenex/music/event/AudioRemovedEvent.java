package com.cyrenex.music.event;

/**
 * Posted after an audio was removed.
 */
public class AudioRemovedEvent {
}
