/*
 * Updates a menu group header from its presenter whenever the "text" property listener runs.
 */
package com.cyrenex.music.dialog.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

class TextBinder extends PresenterBinder {
    final PopMenuGroupBinder binder;
    final PopMenuPresenter menuPresenter;

    TextBinder(PopMenuGroupBinder binder, BasePresenter presenter, PopMenuPresenter menuPresenter) {
        super(presenter);
        this.binder = binder;
        this.menuPresenter = menuPresenter;

        add("text", new TextListener());
    }

    class TextListener implements PropertyListener {
        @Override
        public void propertyChanged() {
            // TextUtils.isEmpty counts null as empty, so a group with no text hides its label.
            binder.mTextView.setVisibility(TextUtils.isEmpty(menuPresenter.getText()) ? View.GONE : View.VISIBLE);
            // The divider line is refreshed only here, so a change to withLine shows up only when
            // the text listener next runs.
            binder.mLine.setVisibility(menuPresenter.getWithLine() ? View.VISIBLE : View.GONE);
            binder.mTextView.setText(menuPresenter.getText());
        }
    }
}
