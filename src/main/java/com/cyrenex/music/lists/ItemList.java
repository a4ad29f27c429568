/*
 * Holds a list of RobotMessage items, keeping the given list reference without copying it.
 */
package com.cyrenex.music.lists;

import com.cyrenex.music.model.RobotMessage;

import java.util.List;

public class ItemList {
    public final List<RobotMessage> items;

    public ItemList(List<RobotMessage> items) {
        this.items = items;
    }
}
