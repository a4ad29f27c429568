package com.cyrenex.music.event;

/**
 * Posted on a login state change; subscribers react to its type alone.
 */
public class LoginEvent {
}
