/*
 * List placeholder that acts as an empty header or an empty tail, depending on the flag. Only the
 * item type follows the flag. The item id and the sort key are "empty_header" in both cases.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

public class EmptyHeader implements Item {
    public static final String TYPE_HEADER = "empty_header";
    public static final String TYPE_TAIL = "empty_tail";
    public boolean header;
    public boolean hasNew;

    public EmptyHeader(boolean header) {
        this.header = header;
    }

    @Override
    public String getItemId() {
        return TYPE_HEADER;
    }

    @Override
    public String getItemType() {
        return this.header ? TYPE_HEADER : TYPE_TAIL;
    }

    @Override
    public Comparable getSort() {
        return TYPE_HEADER;
    }
}
