/*
 * Keeps the floating player's next button in step with the presenter's has-next flag each time the
 * callback fires, reading both through the service it is given.
 */
package com.cyrenex.music.service;

import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.common.presenter.PropertyListener;

class FloatViewNextButtonListener implements PropertyListener {
    final MusicAudioFloatingPlayService service;

    FloatViewNextButtonListener(MusicAudioFloatingPlayService service) {
        this.service = service;
    }

    @Override
    public void propertyChanged() {
        if (service.presenter != null && MusicFloatingViewManager.getInstance().getPlayingView() != null) {
            boolean hasNext = service.presenter.getHasNext();
            MusicFloatingViewManager.getInstance().getPlayingView().nextButton.setEnabled(hasNext);
            // With no next item the button is disabled and drawn at half opacity; otherwise it is
            // enabled and fully opaque.
            MusicFloatingViewManager.getInstance().getPlayingView().nextButton.setAlpha(hasNext ? 1 : .5f);
        }
    }
}
