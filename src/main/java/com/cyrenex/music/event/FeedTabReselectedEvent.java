package com.cyrenex.music.event;

/**
 * Posted when the feed tab is selected again.
 */
public class FeedTabReselectedEvent {
}
