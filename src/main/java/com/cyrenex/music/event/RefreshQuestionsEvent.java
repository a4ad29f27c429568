package com.cyrenex.music.event;

/**
 * Asks the received questions to refresh.
 */
public class RefreshQuestionsEvent {
}
