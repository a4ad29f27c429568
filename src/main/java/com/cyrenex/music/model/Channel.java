/*
 * Channel list item keyed and sorted by its owner's id. owner must be non-null before the item is
 * listed, and two channels with the same owner share an id.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

public class Channel implements Item {
    public static final String ITEM_TYPE = "channel";

    public User owner;
    public ChannelMessage lastMessage;
    public int newMessageCount;

    @Override
    public String getItemId() {
        return owner.id;
    }

    @Override
    public Comparable getSort() {
        return owner.id;
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }
}
