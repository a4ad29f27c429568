/*
 * Plays the presenter's selected song list from its first entry, after clearing the anchor and
 * resetting StateNotifier. Unlike PostPlayAllClickListener, it leaves the play mode as it was.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;

class PostPlaySelectedClickListener implements View.OnClickListener {
    final AudioPostRecordBinder binder;

    PostPlaySelectedClickListener(
            AudioPostRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        AnchorHolder.getInstance().setAnchor(null);
        StateNotifier.getInstance().reset();
        binder.mMusicServiceManager.playMusic(binder.presenter.getSelectedSongList(), 0);
    }
}
