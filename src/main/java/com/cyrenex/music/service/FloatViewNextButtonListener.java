package com.cyrenex.music.service;

import com.cyrenex.common.floatview.FloatingViewManager2;
import com.cyrenex.common.presenter.PropertyListener;

/**
 * Keeps the floating view's next button in step with the presenter: enabled at full opacity when
 * there is a next item, disabled at half opacity otherwise.
 */
class FloatViewNextButtonListener implements PropertyListener {
    final MusicAudioFloatingPlayService service;

    FloatViewNextButtonListener(MusicAudioFloatingPlayService service) {
        this.service = service;
    }

    @Override
    public void propertyChanged() {
        // Does nothing until both the presenter and the floating playing view exist.
        if (service.presenter != null && FloatingViewManager2.getInstance().getPlayingView() != null) {
            boolean hasNext = service.presenter.getHasNext();
            FloatingViewManager2.getInstance().getPlayingView().nextButton.setEnabled(hasNext);
            FloatingViewManager2.getInstance().getPlayingView().nextButton.setAlpha(hasNext ? 1 : .5f);
        }
    }
}
