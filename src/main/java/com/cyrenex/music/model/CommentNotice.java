package com.cyrenex.music.model;

public class CommentNotice extends TextLimiter<String> {
    public CommentNotice() {
        // Fixed TextLimiter arguments: 104, null and a literal marker string.
        super(104, null, "[注]");
    }
}
