/*
 * Plays the presenter's selected song from the mail recording screen. It clears the shared anchor,
 * resets the state notifier, and starts playback of a one-item list at index 0.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;

class PlaySongClickListener implements View.OnClickListener {
    final AudioMailRecordBinder binder;

    PlaySongClickListener(AudioMailRecordBinder audioRecordBinder) {
        this.binder = audioRecordBinder;
    }

    @Override
    public void onClick(View view) {
        AnchorHolder.getInstance().setAnchor(null);
        StateNotifier.getInstance().reset();
        // Index 0 is the only item that SongInfoList holds.
        this.binder.musicServiceManager.playMusic(new SongInfoList(this), 0);
    }
}
