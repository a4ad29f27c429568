/*
 * Reacts to a recommendation change by starting or continuing playback of the recommended anchor's
 * songs.
 */
package com.cyrenex.music.main;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;

class RecommendPropertyListener implements PropertyListener {
  RecommendPropertyListener(MainFragment fragment) {

  }

  @Override
  public void propertyChanged() {
    // Does nothing while the recommended anchor list is empty.
    if (!CommonUtils.isEmpty(RecommendAnchorPresenter.getInstance().anchors.getItems())) {
      AnchorPresenter presenter = RecommendAnchorPresenter.getInstance();
      // When state two or three is active, music is playing and the held anchor is this
      // presenter's user, playback continues: the playlist is replaced but the current selection
      // index is kept. Otherwise the user's songs start from index 0.
      if ((StateNotifier.getInstance().isStateThree() || StateNotifier.getInstance().isStateTwo()) && MusicServiceManager.getInstance().isPlaying() && AnchorHolder.getInstance().isCurrentUser(presenter.userPresenter.getUser())) {
        StateNotifier.getInstance().setStateTwo();
        MusicServiceManager.getInstance().setPlayListWithIndex(presenter.songsPresenter.getSongsForPlay(), presenter.songsPresenter.selection.getIndex());
      } else {
        MusicServiceManager.getInstance().playSongs(presenter.userPresenter.getUser(), presenter.songsPresenter.getSongsForPlay(), 0);
      }
    }
  }
}
