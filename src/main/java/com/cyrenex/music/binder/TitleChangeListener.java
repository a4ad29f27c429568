/*
 * On each "title" change, copies the presenter's getTitle() into the group binder's title
 * TextView, reaching both through the TitleBinder it was built with.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class TitleChangeListener implements PropertyListener {

    final TitleBinder titleBinder;

    TitleChangeListener(TitleBinder titleBinder) {
        this.titleBinder = titleBinder;
    }

    @Override
    public void propertyChanged() {
        titleBinder.binder.title.setText(titleBinder.presenter.getTitle());
    }
}
