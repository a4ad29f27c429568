package com.cyrenex.music.event;

/**
 * Posted after a sample post was deleted.
 */
public class SamplePostDeleteEvent {
}
