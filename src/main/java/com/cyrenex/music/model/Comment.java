/*
 * Post subtype whose row type is ITEM_TYPE[2] when postCategory is 1 and Post's own type
 * otherwise.
 */
package com.cyrenex.music.model;

public class Comment extends Post {
    @Override
    public String getItemType() {
        if (postCategory == 1) {
            return ITEM_TYPE[2];
        }
        return super.getItemType();
    }
}
