package com.cyrenex.music.commandevent;

/**
 * Asks the robot chat to send a command with an optional query string.
 */
public class CommandEvent {
    public int command;
    public String extra;
}
