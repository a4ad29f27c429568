package com.cyrenex.music.event;

/**
 * Posted when a page was selected.
 */
public class PageSelectedEvent {
}
