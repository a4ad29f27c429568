package com.cyrenex.music.record.binder;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final AudiosBinder binder;
    NextClickListener(AudiosBinder binder) {
        this.binder = binder;
    }
    @Override
    public void onClick(View v) {
        // playNext is called only when a_2.g returns false for the current play list.
        if (!com.google.gson.internal.a_2.g(binder.mMusicServiceManager.getPlayList())) {
            binder.mMusicServiceManager.playNext();
        }
    }
}
