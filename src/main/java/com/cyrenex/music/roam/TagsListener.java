/*
 * Copies the presenter's tags text into the activity's mProfile TextView when the "tags" property
 * it was registered for changes.
 */
package com.cyrenex.music.roam;

import com.cyrenex.common.presenter.PropertyListener;

class TagsListener implements PropertyListener {
    final TagsBinder binder;

    TagsListener(TagsBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        binder.activity.mProfile.setText(binder.presenter.getTags());
    }
}
