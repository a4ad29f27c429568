/*
 * Hashtag span that points at a user. It passes the user item type and the user's id with the
 * start and end positions, so user must not be null.
 */
package com.cyrenex.music.model;

public class UserHashTag extends HashTag {
    public User user;

    public UserHashTag(User user, int start, int end) {
        super(User.ITEM_TYPE, user.id, start, end);
        this.user = user;
    }
}
