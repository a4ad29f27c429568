/*
 * Placeholder list item whose header flag picks the item type, empty_header or empty_tail.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

public class EmptyItem implements Item {
    public static final String TYPE_HEADER = "empty_header";
    public static final String TYPE_TAIL = "empty_tail";
    public boolean hasNew;
    public boolean header;

    public EmptyItem(boolean header) {
        this.header = header;
    }

    public String getItemType() {
        return this.header ? TYPE_HEADER : TYPE_TAIL;
    }

    /**
     * Header and tail instances share this id and the sort key below, so only getItemType tells
     * them apart.
     */
    public String getItemId() {
        return TYPE_HEADER;
    }

    public Comparable getSort() {
        return TYPE_HEADER;
    }
}
