package com.cyrenex.music.event;

/**
 * Asks the FM screen to refresh its anchors.
 */
public class AnchorsRefreshEvent {
}
