/*
 * Repaints the binder's sexContainer background from the peer presenter's sex on each change. It
 * mirrors RoamMineSexListener, which does the same for the self presenter and mineSexContainer.
 */
package com.cyrenex.music.roam.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

class RoamSongSexListener implements PropertyListener {
    final RoamSongFinishPresenter presenter;
    final RoamSongsTogetherFinishBinder binder;

    RoamSongSexListener(RoamSongsTogetherFinishBinder roamSongsTogetherFinishBinder, RoamSongFinishPresenter roamSongFinishPresenter) {
        binder = roamSongsTogetherFinishBinder;
        presenter = roamSongFinishPresenter;
    }

    @Override
    public void propertyChanged() {
        RoamSongsTogetherFinishBinder.setSexBackground(binder, binder.sexContainer, presenter.peerPresenter.getSex());
    }
}
