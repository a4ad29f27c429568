package com.cyrenex.music.event;

/**
 * Asks invite codes to refresh (not the qcloud RefreshEvent).
 */
public class RefreshEvent {
}
