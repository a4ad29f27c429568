/*
 * Toggles the sync container's selected state and writes the new state into the presenter's noise
 * reduction flag, so the view and the presenter stay in step.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

class SyncToggleClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    SyncToggleClickListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A selected container switches both the view and the flag off; otherwise both are
        // switched on.
        if (this.binder.mSyncContainer.isSelected()) {
            this.binder.mSyncContainer.setSelected(false);
            this.binder.presenter.setNoiseReduction(false);
            return;
        }
        this.binder.mSyncContainer.setSelected(true);
        this.binder.presenter.setNoiseReduction(true);
    }
}
