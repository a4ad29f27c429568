package com.cyrenex.music.event;

/**
 * Posted when the conversation tab is selected again.
 */
public class ConversationTabReselectEvent {
}
