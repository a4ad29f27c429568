package com.cyrenex.music.event;

/**
 * Posted on back in the invite code editor.
 */
public class InviteCodeBackEvent {
}
