/*
 * Repaints the mineSexContainer background from the self presenter's sex whenever it changes. It
 * uses the same setSexBackground helper that RoamSongSexListener applies to the peer's container.
 */
package com.cyrenex.music.roam.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

class RoamMineSexListener implements PropertyListener {
    final RoamSongFinishPresenter presenter;
    final RoamSongsTogetherFinishBinder binder;

    RoamMineSexListener(RoamSongsTogetherFinishBinder roamSongsTogetherFinishBinder, RoamSongFinishPresenter roamSongFinishPresenter) {
        binder = roamSongsTogetherFinishBinder;
        presenter = roamSongFinishPresenter;
    }

    @Override
    public void propertyChanged() {
        RoamSongsTogetherFinishBinder.setSexBackground(binder, binder.mineSexContainer, presenter.selfPresenter.getSex());
    }
}
