package com.cyrenex.music.event;

/**
 * Asks the discover pager to switch to tabIndex.
 */
public class SwitchDiscoverTabEvent {
    public int tabIndex;
}
