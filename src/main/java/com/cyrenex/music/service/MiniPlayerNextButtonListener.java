/*
 * Mirrors the has-next flag of the service's feeds presenter onto the next button of
 * PlayingFloatingViewManager's playing view, doing nothing while either is null.
 */
package com.cyrenex.music.service;

import com.cyrenex.common.floatview.PlayingFloatingViewManager;
import com.cyrenex.common.presenter.PropertyListener;

class MiniPlayerNextButtonListener implements PropertyListener {
    final AudioFeedPlayService service;

    MiniPlayerNextButtonListener(AudioFeedPlayService service) {
        this.service = service;
    }

    @Override
    public void propertyChanged() {
        if (service.feedsPresenter != null && PlayingFloatingViewManager.getInstance().getPlayingView() != null) {
            boolean hasNext = service.feedsPresenter.getHasNext();
            PlayingFloatingViewManager.getInstance().getPlayingView().nextButton.setEnabled(hasNext);
            // Alpha is 1 when there is a next item and 0.5 when there is not, so the disabled
            // button looks dimmed.
            PlayingFloatingViewManager.getInstance().getPlayingView().nextButton.setAlpha(hasNext ? 1 : .5f);
        }
    }
}
