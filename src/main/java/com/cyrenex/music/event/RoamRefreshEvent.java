package com.cyrenex.music.event;

/**
 * Posted when the roam messages need a refresh.
 */
public class RoamRefreshEvent {
}
