package com.cyrenex.music.event;

/**
 * Asks the hot collected list to scroll to top.
 */
public class HotCollectedScrollToTopEvent {
}
