/*
 * Chat channel list item that is identified and sorted by its owner's id, and carries a last
 * message and an unread count.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

public class ChannelItem implements Item {
    public static final String ITEM_TYPE = "channel";
    public ChatMessage lastMessage;
    public int newMessageCount;
    public User owner;

    /**
     * Set owner before calling this or getSort, or a NullPointerException follows.
     */
    public String getItemId() {
        return this.owner.id;
    }

    public Comparable getSort() {
        return this.owner.id;
    }

    public String getItemType() {
        return ITEM_TYPE;
    }
}
