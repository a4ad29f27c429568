/*
 * On a song-name change, sets the song title from the SongPresenter and then recomputes the card's
 * tips, star setting, photo-wall hint and song area. All of these depend on two facts read from
 * the card binder's presenter: whether a broadcast song exists, and whether its photo presenter is
 * empty.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Song;

class SongNameListener implements PropertyListener {
    final SongInfoBinder songInfo;

    SongNameListener(SongInfoBinder songInfo) {
        this.songInfo = songInfo;
    }

    @Override
    public void propertyChanged() {
        songInfo.binder.mSongName.setText(songInfo.presenter.getName());

        // Both facts are read once and reused by the three blocks below, so every block works from
        // the same state.
        Song song = songInfo.binder.presenter.getBroadcastSong();
        boolean empty = songInfo.binder.presenter.photosPresenter.isEmpty();
        // The star setting is shown only when there is a song, there are photos and a star picture
        // is set; otherwise a tip names what is missing.
        if (song == null || empty) {
            songInfo.binder.mStarSetting.setVisibility(View.GONE);
            // Both cases are checked first, so with no song and no photos the combined tip is
            // chosen over the two single ones.
            if (song == null && empty) {
                songInfo.binder.mTips.setText(R.string.tip_profile_empty);
            } else if (song == null) {
                songInfo.binder.mTips.setText(R.string.tip_profile_empty_songs);
            } else {
                songInfo.binder.mTips.setText(R.string.tip_profile_empty_photos);
            }
            songInfo.binder.mTips.setVisibility(View.VISIBLE);
        } else {
            songInfo.binder.mTips.setVisibility(View.GONE);
            if (songInfo.binder.presenter.getStarPicture() == null) {
                songInfo.binder.mStarSetting.setVisibility(View.GONE);
            } else {
                songInfo.binder.mStarSetting.setVisibility(View.VISIBLE);
            }
        }

        // The photo-wall hint depends on the photos alone: an empty wall gets the must-edit badge
        // and the add-photo text, a filled one gets the reorder text.
        if (empty) {
            songInfo.binder.mWallMustEdit.setVisibility(View.VISIBLE);
            songInfo.binder.mTipWall.setText(R.string.tip_add_photo);
        } else {
            songInfo.binder.mWallMustEdit.setVisibility(View.GONE);
            songInfo.binder.mTipWall.setText(R.string.drag_reorder_photo);
        }

        // The song area depends only on whether a song exists, and the song container and its
        // empty view are toggled opposite to each other.
        if (song != null) {
            songInfo.binder.mSongChooseContainer.setVisibility(View.VISIBLE);
            songInfo.binder.mSongEmpty.setVisibility(View.GONE);
            songInfo.binder.mMusicEditTips.setVisibility(View.GONE);
        } else {
            songInfo.binder.mSongChooseContainer.setVisibility(View.GONE);
            songInfo.binder.mSongEmpty.setVisibility(View.VISIBLE);
            songInfo.binder.mMusicEditTips.setVisibility(View.VISIBLE);
        }
    }
}
