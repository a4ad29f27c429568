/*
 * Reacts to changes in the recommended anchor's song list by starting its playback. An empty list
 * is ignored. If music is already playing in state three or two and the held anchor is the
 * presenter's user, it switches to state two and swaps in the new list at the current song index.
 * Otherwise it plays the new list for that user from the start.
 */
package com.cyrenex.music.main;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;

class RecommendItemsChangeListener implements PropertyListener {
    RecommendItemsChangeListener(MainFragment fragment) {
    }

    @Override
    public void propertyChanged() {
        if (!CommonUtils.isEmpty(RecommendAnchorPresenter.getInstance().songsPresenter.getItems())) {
            AnchorPresenter presenter = RecommendAnchorPresenter.getInstance();
            // All three conditions must hold to swap the list in place. Failing any one, such as
            // the player being paused, leads to a fresh start instead.
            if ((StateNotifier.getInstance().isStateThree() || StateNotifier.getInstance().isStateTwo())
                    && MusicServiceManager.getInstance().isPlaying()
                    && AnchorHolder.getInstance().isAnchor(presenter.userPresenter.getUser())) {
                // 改变播放列表
                StateNotifier.getInstance().setStateTwo();
                // The current index is kept, so the playing song is not restarted from the first
                // track.
                MusicServiceManager.getInstance().setPlayListWithIndex(presenter.songsPresenter.getSongsForPlay(), presenter.songsPresenter.songPresenter.getIndex());
            } else {
                // Index 0 starts playback at the first song of the new list.
                MusicServiceManager.getInstance()
                        .playSongsForUser(presenter.userPresenter.getUser(),
                                presenter.songsPresenter.getSongsForPlay(), 0, false);
            }
        }
    }
}
