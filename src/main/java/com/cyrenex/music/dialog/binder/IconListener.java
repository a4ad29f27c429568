/*
 * Shows the menu item's icon resource, or hides the icon view when the presenter reports 0.
 */
package com.cyrenex.music.dialog.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;

final class IconListener implements PropertyListener {

    final MenuItemBinder menuItemBinder;

    IconListener(MenuItemBinder menuItemBinder) {
        this.menuItemBinder = menuItemBinder;
    }

    @Override
    public void propertyChanged() {
        // 0 is not a valid Android resource id, so it serves as "no icon". GONE also removes the
        // icon's layout space.
        if (menuItemBinder.presenter.getIcon() == 0) {
            menuItemBinder.binder.mIcon.setVisibility(View.GONE);
        } else {
            menuItemBinder.binder.mIcon.setVisibility(View.VISIBLE);
            menuItemBinder.binder.mIcon.setImageResource(menuItemBinder.presenter.getIcon());
        }
    }
}
