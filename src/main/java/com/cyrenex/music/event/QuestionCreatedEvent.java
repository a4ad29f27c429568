package com.cyrenex.music.event;

/**
 * Posted after a question was created (code 0).
 */
public class QuestionCreatedEvent {
}
