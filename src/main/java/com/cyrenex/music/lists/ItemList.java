package com.cyrenex.music.lists;

import com.cyrenex.music.model.ChatCard;

import java.util.List;

/**
 * Keeps the passed list by reference. final stops reassignment, not changes to the list's
 * contents.
 */
public class ItemList {
    public final List<ChatCard> items;

    public ItemList(List<ChatCard> items) {
        this.items = items;
    }
}
