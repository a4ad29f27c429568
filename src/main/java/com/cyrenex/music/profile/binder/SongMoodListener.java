/*
 * Shows the song mood in mMood when it is present, and hides the view when the mood is null or
 * empty.
 */
package com.cyrenex.music.profile.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;

class SongMoodListener implements PropertyListener {
    final SongInfoBinder songInfo;

    SongMoodListener(SongInfoBinder songInfo) {
        this.songInfo = songInfo;
    }

    @Override
    public void propertyChanged() {
        if (TextUtils.isEmpty(songInfo.presenter.getMood())) {
            // GONE rather than INVISIBLE, so an empty mood takes no layout space; the old text
            // stays set but is not seen.
            songInfo.binder.mMood.setVisibility(View.GONE);
        } else {
            songInfo.binder.mMood.setVisibility(View.VISIBLE);
            songInfo.binder.mMood.setText(songInfo.presenter.getMood());
        }
    }
}
