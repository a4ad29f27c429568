package com.cyrenex.music.chatevent;

/**
 * Asks the robot chat to mark its messages read.
 */
public class ChatReadEvent {
}
