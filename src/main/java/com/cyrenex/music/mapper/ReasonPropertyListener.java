package com.cyrenex.music.mapper;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.roam.presenter.FinishTooSoonPresenter;

class ReasonPropertyListener implements PropertyListener {
    final FinishTooSoonReasonBinder binder;

    ReasonPropertyListener(FinishTooSoonReasonBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        binder.textView.setText(((FinishTooSoonPresenter) binder.presenter).getReason());
        // getReason() must not be null here. A null selected text leaves the row unselected, and
        // matching is exact and case-sensitive.
        binder.view.setSelected(((FinishTooSoonPresenter) binder.presenter).getReason().equals(binder.songPresenter.getSelectedText()));
    }
}
