/*
 * Updates a menu item's label from its presenter. It changes the label's color only when the
 * presenter reports something other than PopMenu.ColorDefault.
 */
package com.cyrenex.music.dialog.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.dialog.model.PopMenu;

final class TextListener implements PropertyListener {

    final MenuItemBinder menuItemBinder;

    TextListener(MenuItemBinder menuItemBinder) {
        this.menuItemBinder = menuItemBinder;
    }

    @Override
    public void propertyChanged() {
        menuItemBinder.binder.mTextView.setText(menuItemBinder.presenter.getText());

        // When the color equals ColorDefault, the text keeps whatever color the view already has.
        if (menuItemBinder.presenter.getTextColor() != PopMenu.ColorDefault) {
            menuItemBinder.binder.mTextView.setTextColor(menuItemBinder.presenter.getTextColor());
        }
    }

}
