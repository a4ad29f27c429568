/*
 * List row holding a named list of GroupModel entries and a total. Its category chooses between
 * two row types.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

import java.util.List;

public class GroupUserListItem implements Item {
    public static final String[] ITEM_TYPE = new String[]{
            "group",
            "user"
    };

    public String name;
    public List<GroupModel> list;
    public int total;
    public int category; // 1 - groups, otherwise user

    public GroupUserListItem() {
    }

    @Override
    public String getItemId() {
        return name;
    }

    @Override
    public String getItemType() {
        // Only 1 yields "group"; 0, 2 or any other value yields "user".
        if (category == 1) {
            return ITEM_TYPE[0];
        } else {
            return ITEM_TYPE[1];
        }
    }

    @Override
    public Comparable getSort() {
        // The sort key is the category int, so rows are ordered by category number.
        return category;
    }
}
