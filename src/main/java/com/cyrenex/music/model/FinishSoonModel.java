/*
 * List item whose reason string serves as both the id and the sort key. Two items with the same
 * reason therefore count as the same row, and the type is always "soon".
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

public class FinishSoonModel implements Item {
    public static final String ITEM_TYPE = "soon";
    public String reason;

    public FinishSoonModel(String reason) {
        this.reason = reason;
    }

    @Override
    public String getItemId() {
        return this.reason;
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public Comparable getSort() {
        return this.reason;
    }
}
