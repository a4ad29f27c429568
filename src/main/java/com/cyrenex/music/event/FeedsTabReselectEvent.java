package com.cyrenex.music.event;

/**
 * Posted when the feeds tab is selected again.
 */
public class FeedsTabReselectEvent {
}
