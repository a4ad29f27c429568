package com.cyrenex.music.event;

/**
 * Posted when the hot collected tab is selected again.
 */
public class HotCollectedTabReselectedEvent {
}
