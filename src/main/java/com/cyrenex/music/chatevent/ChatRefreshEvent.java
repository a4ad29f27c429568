package com.cyrenex.music.chatevent;

/**
 * Asks the robot chat to schedule an update and mark its messages read.
 */
public class ChatRefreshEvent {
}
