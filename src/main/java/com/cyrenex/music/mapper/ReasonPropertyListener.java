/*
 * Refreshes a reason row when its reason changes, showing the text and setting the selected state.
 */
package com.cyrenex.music.mapper;

import com.cyrenex.common.presenter.PropertyListener;

class ReasonPropertyListener implements PropertyListener {
    final FinishTooSoonReasonBinder binder;

    ReasonPropertyListener(FinishTooSoonReasonBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        binder.textView.setText(binder.presenter.getReason());
        // getReason must not be null here, since equals is called on it. A null selected text just
        // leaves the row unselected.
        binder.view.setSelected(binder.presenter.getReason().equals(binder.songPresenter.getSelectedText()));
    }
}
