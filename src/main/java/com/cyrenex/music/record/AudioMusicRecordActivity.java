/*
 * Hosts an AudioMusicRecordFragment and hands any song returned by a launched activity straight to
 * its presenter.
 */
package com.cyrenex.music.record;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.model.Song;

public class AudioMusicRecordActivity extends BaseFragmentActivity {

    AudioMusicRecordFragment fragment;

    @Override
    protected Fragment createFragment() {
        fragment = new AudioMusicRecordFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Song song = data.getParcelableExtra("song");
            if (fragment != null) {
                fragment.presenter.selectedSong = song;
                // The field is written directly, so the property change has to be fired by hand
                // for observers of selectedSong to see the new song.
                fragment.presenter.firePropertyChange("selectedSong");
            }
        }
    }
}
