/*
 * Holds the PopMenu and position last handed to updateData and exposes the entry's fields for
 * binding. Before any data arrives the getters fall back to 0, null, PopMenu.ColorDefault and
 * false. updateData casts its data to PopMenu, so any other type throws ClassCastException, and it
 * calls fireChangeAll only after both values are stored.
 */
package com.cyrenex.music.dialog.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.dialog.model.PopMenu;

public class PopMenuPresenter extends BasePresenter implements DataUpdatable {
    private int index;
    private PopMenu menu;

    public int getIcon() {
        PopMenu popMenu = this.menu;
        return popMenu == null ? 0 : popMenu.icon;
    }

    public int getIndex() {
        return this.index;
    }

    public String getText() {
        PopMenu popMenu = this.menu;
        return popMenu == null ? null : popMenu.text;
    }

    public int getTextColor() {
        PopMenu popMenu = this.menu;
        return popMenu == null ? PopMenu.ColorDefault : popMenu.textColor;
    }

    public boolean getWithLine() {
        PopMenu popMenu = this.menu;
        return popMenu == null ? false : popMenu.withLine;
    }

    @Override
    public void updateData(int index, Object data) {
        PopMenu popMenu = (PopMenu) data;
        this.index = index;
        this.menu = popMenu;
        fireChangeAll();
    }
}
