package com.cyrenex.music.event;

/**
 * Asks the discover list to scroll to top.
 */
public class DiscoverScrollToTopEvent {
}
