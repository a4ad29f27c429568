/*
 * Pauses the service only when it is playing the presenter's selected song, matched by comparing
 * the current track's song id with the song's sharedUrl. It then starts MineSongsActivity for a
 * result, with request code 0, from the fragment's activity.
 */
package com.cyrenex.music.record.binder;

import android.content.Intent;
import android.view.View;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.songs.MineSongsActivity;

class PostMineSongsClickListener implements View.OnClickListener {
  final AudioPostRecordBinder binder;

  PostMineSongsClickListener(AudioPostRecordBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View v) {
    if (binder.mMusicServiceManager.isPlaying()) {
      SongInfo songInfo = binder.mMusicServiceManager.getCurrPlayingMusic();
      // If playback is on but no current track is reported, nothing is paused.
      Song song = binder.presenter.getSelectedSong();
      // Both checks are needed before getSongId() and sharedUrl are read.
      if (song != null && songInfo != null) {
        if (songInfo.getSongId().equals(song.sharedUrl)) {
          binder.mMusicServiceManager.pauseMusic();
        }
      }
    }
    Intent intent = new Intent(binder.fragment.getContext(), MineSongsActivity.class);
    binder.fragment.getActivity().startActivityForResult(intent, 0);
  }
}
