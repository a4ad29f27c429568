/*
 * Keeps one pop-up menu row's views in step with its presenter: one listener copies the label and
 * any chosen color into the text view, and the other shows or hides the icon.
 */
package com.cyrenex.music.dialog.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.dialog.menu.MenuItem2;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

class ItemBinder extends PresenterBinder {
    final PopMenuBinder binder;
    final PopMenuPresenter menuPresenter;

    /**
     * The listeners are registered under the property names "text" and "icon".
     */
    ItemBinder(PopMenuBinder binder, BasePresenter presenter, PopMenuPresenter menuPresenter) {
        super(presenter);
        this.binder = binder;
        this.menuPresenter = menuPresenter;

        add("text", new TextListener());
        add("icon", new IconListener());
    }

    class TextListener implements PropertyListener {
        @Override
        public void propertyChanged() {
            binder.mTextView.setText(menuPresenter.getText());
            // A color equal to ColorDefault leaves the view's current text color untouched.
            if (menuPresenter.getTextColor() != MenuItem2.ColorDefault) {
                binder.mTextView.setTextColor(menuPresenter.getTextColor());
            }
        }
    }

    class IconListener implements PropertyListener {
        @Override
        public void propertyChanged() {
            // An icon id of 0 marks an item without an icon, and GONE also frees the icon's space
            // in the row.
            if (menuPresenter.getIcon() == 0) {
                binder.mIcon.setVisibility(View.GONE);
            } else {
                binder.mIcon.setVisibility(View.VISIBLE);
                binder.mIcon.setImageResource(menuPresenter.getIcon());
            }
        }
    }
}
