package com.cyrenex.music.event;

/**
 * Asks the discover tab to refresh.
 */
public class RefreshDiscoverTabEvent {
}
