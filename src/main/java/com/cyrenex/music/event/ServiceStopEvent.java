package com.cyrenex.music.event;

/**
 * Posted when a playback with a source starts; other players stop on it.
 */
public class ServiceStopEvent {
}
