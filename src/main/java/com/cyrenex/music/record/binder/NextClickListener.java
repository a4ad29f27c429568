package com.cyrenex.music.record.binder;

import android.view.View;
import app.util.CommonUtils;

class NextClickListener implements View.OnClickListener {
    final AudiosBinder binder;
    NextClickListener(AudiosBinder binder) {
        this.binder = binder;
    }
    @Override
    public void onClick(View v) {
        // playNext is called only when CommonUtils.isEmpty returns false for the current play list.
        if (!CommonUtils.isEmpty(binder.mMusicServiceManager.getPlayList())) {
            binder.mMusicServiceManager.playNext();
        }
    }
}
