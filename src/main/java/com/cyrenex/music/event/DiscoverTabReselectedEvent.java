package com.cyrenex.music.event;

/**
 * Posted when the discover tab is selected again.
 */
public class DiscoverTabReselectedEvent {
}
