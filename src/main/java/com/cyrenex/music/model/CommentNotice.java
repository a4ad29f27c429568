package com.cyrenex.music.model;

public class CommentNotice extends CustomMessageModel<String> {
    public CommentNotice() {
        // Fixed CustomMessageModel arguments: 104, null and a literal marker string.
        super(104, null, "[注]");
    }
}
