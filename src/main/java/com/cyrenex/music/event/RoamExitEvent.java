package com.cyrenex.music.event;

/**
 * Posted when the roam is left.
 */
public class RoamExitEvent {
}
