/*
 * Result holding a post together with an accompanying chat message text.
 */
package com.cyrenex.music.model;

public class StarPostResult {
    public Post post;
    public String chatMessage;
}
