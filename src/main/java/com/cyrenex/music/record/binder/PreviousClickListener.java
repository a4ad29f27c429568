/*
 * Steps playback back one track only when the current index is above 0, so a press at index 0 or
 * below does nothing.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final AudiosBinder binder;
    PreviousClickListener(AudiosBinder binder) {
        this.binder = binder;
    }
    @Override
    public void onClick(View v) {
        if (binder.mMusicServiceManager.getCurrPlayingIndex() > 0) {
            binder.mMusicServiceManager.playPre();
        }
    }
}
