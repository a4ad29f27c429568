package com.cyrenex.music.util;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;

import java.util.ArrayList;

/**
 * Adapts typed list results to the Item lists that feed presenters hold.
 */
public class ModelConverter {

    /**
     * Copies the cursors and the items into a ListResult of Item; the items are not copied
     * themselves.
     */
    public static <T extends Item> ListResult<Item> toFeedItems(ListResult<T> result) {
        ListResult<Item> items = new ListResult<>();
        if (result == null) {
            return items;
        }
        items.cursor = result.cursor;
        items.newCount = result.newCount;
        items.scrollId = result.scrollId;
        items.beforeScrollId = result.beforeScrollId;
        items.total = result.total;
        items.list = result.list == null ? new ArrayList<>() : new ArrayList<Item>(result.list);
        return items;
    }

    /**
     * True for a missing result or one without items.
     */
    public static boolean isEmpty(ListResult<?> result) {
        return result == null || result.list == null || result.list.isEmpty();
    }
}
