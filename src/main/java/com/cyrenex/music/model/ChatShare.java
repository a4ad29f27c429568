/*
 * Plain pairing of a chat message string with the Post being shared.
 */
package com.cyrenex.music.model;

public class ChatShare {
    public String chatMessage;
    public Post post;
}
