package com.cyrenex.music.event;

/**
 * Posted when the player state changed, so the play status is redrawn.
 */
public class PlayerStateEvent {
}
