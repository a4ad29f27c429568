/*
 * Plain model for pop-up menu entries, which the factory methods build either as a group header or
 * as a menu row with an icon and an optional text color.
 */
package com.cyrenex.music.dialog.menu;

import com.cyrenex.common.model.Item;

public class MenuItem2 implements Item {
    /**
     * The array is indexed by Type_Group and Type_Menu, and getItemType returns feedType[type], so
     * type must stay 0 or 1.
     */
    public static final String[] feedType = {"group", "menu"};
    public static final int Type_Group = 0;
    public static final int Type_Menu = 1;
    // Sentinel: the text view keeps its own color
    public static int ColorDefault = -1;

    public static MenuItem2 createGroup(String text) {
        MenuItem2 item = new MenuItem2();
        item.text = text;
        item.type = Type_Group;
        return item;
    }


    public static MenuItem2 createMenu(String text, int icon) {
        MenuItem2 item = new MenuItem2();
        item.text = text;
        item.icon = icon;
        item.type = Type_Menu;
        return item;
    }

    public static MenuItem2 createMenuWithColor(String text, int icon, int color) {
        MenuItem2 item = new MenuItem2();
        item.type = Type_Menu;
        item.text = text;
        item.icon = icon;
        item.textColor = color;
        return item;
    }

    public String text;

    public int icon;

    public int type;

    public int textColor = ColorDefault;

    public boolean withLine = false;

    /**
     * The id and the sort key are both the text, so two entries with the same text share an id.
     */
    @Override
    public String getItemId() {
        return text;
    }

    @Override
    public String getItemType() {
        return feedType[type];
    }

    @Override
    public Comparable getSort() {
        return text;
    }
}
