/*
 * Starts playback of the recommended anchor's songs when a property changes, as long as that song
 * list is non-empty. If the state is two or three, music is playing, and the recommended user is
 * the current anchor, it keeps the current position. Otherwise it plays the list from index 0.
 */
package com.cyrenex.music.roam.binder;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;

class RoamAutoPlayListener implements PropertyListener{
    RoamAutoPlayListener(RoamBinder binder) {
    }

    @Override
    public void propertyChanged() {
        if (!CommonUtils.isEmpty(RecommendAnchorPresenter.getInstance().songsPresenter.getItems())) {
            AnchorPresenter presenter = RecommendAnchorPresenter.getInstance();
            if ((StateNotifier.getInstance().isStateThree() || StateNotifier.getInstance().isStateTwo())
                    && MusicServiceManager.getInstance().isPlaying() && AnchorHolder.getInstance().isAnchor(presenter.userPresenter.getUser())) {
                // In this branch the play list is replaced but songPresenter's index is kept, so
                // playback goes on at that song instead of restarting at the first.
                StateNotifier.getInstance().setStateTwo();
                MusicServiceManager.getInstance().setPlayListWithIndex(presenter.songsPresenter.getSongsForPlay(), presenter.songsPresenter.songPresenter.getIndex());
            } else {
                MusicServiceManager.getInstance().playSongsForUser(presenter.userPresenter.getUser(), presenter.songsPresenter.getSongsForPlay(), 0, false);
            }
        }
    }
}
