/*
 * Custom message that passes 104, a null value and a fixed text label to CustomMessageModel.
 */
package com.cyrenex.music.model;

public class FollowedMessage extends CustomMessageModel<String> {
    public FollowedMessage() {
        super(104, null, "[注]");
    }
}
