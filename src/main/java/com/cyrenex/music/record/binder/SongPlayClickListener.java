/*
 * On click, clears the anchor holder, resets the state notifier and plays only the presenter's
 * selected song through the binder's music player, starting at index 0.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;

import java.util.ArrayList;

class SongPlayClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    SongPlayClickListener(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        AnchorHolder.getInstance().setAnchor(null);
        StateNotifier.getInstance().reset();
        binder.musicPlayer.playMusic(
          new ArrayList<SongInfo>() {
              {
                  // getSelectedSong must be non-null here, or converting it to SongInfo fails.
                  add(binder.presenter.getSelectedSong().toSongInfo());
              }
          },
          0);
    }
}
