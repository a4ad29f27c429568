package com.cyrenex.music.event;

/**
 * Posted after an invite code was created or changed.
 */
public class InviteCodeChangedEvent {
}
