package com.cyrenex.music.event;

/**
 * Posted when the collected questions changed; the list reloads.
 */
public class QuestionsChangedEvent {
}
