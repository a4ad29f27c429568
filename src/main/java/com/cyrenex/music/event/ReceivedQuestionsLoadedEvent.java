package com.cyrenex.music.event;

/**
 * Posted after the received questions were loaded.
 */
public class ReceivedQuestionsLoadedEvent {
}
