/*
 * Plays the presenter's background music from index 0 after clearing the AnchorHolder anchor and
 * resetting StateNotifier. This is the same preparation PostPlaySelectedClickListener performs,
 * and the play mode is left unchanged.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;

class PostPlayBackgroundClickListener implements View.OnClickListener {
  final AudioPostRecordBinder binder;

  PostPlayBackgroundClickListener(AudioPostRecordBinder binder) {
    this.binder = binder;
  }

  @Override public void onClick(View v) {
    AnchorHolder.getInstance().setAnchor(null);
    StateNotifier.getInstance().reset();
    binder.mMusicServiceManager.playMusic(binder.presenter.getBackgroundMusic(), 0);
  }
}
