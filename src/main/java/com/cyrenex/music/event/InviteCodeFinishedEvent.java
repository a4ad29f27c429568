package com.cyrenex.music.event;

/**
 * Posted when the invite code step is finished.
 */
public class InviteCodeFinishedEvent {
}
