/*
 * Discards the current recording: it stops preview playback, deletes the file, clears the binder's
 * reference and resets the views.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.music.PlayerManager;

class DeleteClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    DeleteClickListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override
    public void onClick(View v) {
        // Playback stops first, so the preview player has let go of the file before it is deleted.
        PlayerManager.getInstance().stop();
        CommonUtils.deleteRecursively(this.binder.recordFile);
        // With recordFile null, the preview, save and upload handlers treat the recording as
        // absent.
        this.binder.recordFile = null;
        this.binder.resetViews();
    }
}
