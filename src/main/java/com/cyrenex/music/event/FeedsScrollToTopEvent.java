package com.cyrenex.music.event;

/**
 * Asks the feeds list to scroll to top.
 */
public class FeedsScrollToTopEvent {
}
