package com.cyrenex.music.event;

/**
 * Posted after the VIP state changed (a redemption), so the renewal screen refreshes the user.
 */
public class LikeEvent {
}
