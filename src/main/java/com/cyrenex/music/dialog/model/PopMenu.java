/*
 * A pop-up menu entry that is either a group title (type 0) or a menu entry (type 1), built
 * through the static factories and exposed through the Item interface. The type field indexes
 * feedType, so only 0 and 1 are valid; getItemId and getSort both return text, so two entries with
 * the same text share an id and sort together.
 */
package com.cyrenex.music.dialog.model;

import com.cyrenex.common.model.Item;

public class PopMenu implements Item {
    public static final int Type_Group = 0;
    public static final int Type_Menu = 1;
    /**
     * ColorDefault is mutable and read once per instance, so changing it affects only entries
     * created afterwards.
     */
    public static int ColorDefault = -1;
    public static final String[] feedType = {"group", "menu"};
    public int icon;
    public String text;
    public int textColor = ColorDefault;
    public int type;
    public boolean withLine = false;

    public static PopMenu generateColorMenu(String text, int icon, int textColor) {
        PopMenu popMenu = new PopMenu();
        popMenu.type = 1;
        popMenu.text = text;
        popMenu.icon = icon;
        popMenu.textColor = textColor;
        return popMenu;
    }

    public static PopMenu generateMenu(String text, int icon) {
        PopMenu popMenu = new PopMenu();
        popMenu.text = text;
        popMenu.icon = icon;
        popMenu.type = 1;
        return popMenu;
    }

    public static PopMenu generateMenuTitle(String text) {
        PopMenu popMenu = new PopMenu();
        popMenu.text = text;
        popMenu.type = 0;
        return popMenu;
    }

    @Override
    public String getItemId() {
        return this.text;
    }

    @Override
    public String getItemType() {
        return feedType[this.type];
    }

    @Override
    public Comparable getSort() {
        return this.text;
    }
}
