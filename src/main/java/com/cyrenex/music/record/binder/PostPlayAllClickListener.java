/*
 * Clears the anchor and resets StateNotifier before giving the presenter's audios to the service
 * from index 0. Play mode 4 is set only after playback has been requested.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;

class PostPlayAllClickListener implements View.OnClickListener {
    final AudioPostRecordBinder binder;

    PostPlayAllClickListener(
            AudioPostRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        AnchorHolder.getInstance().setAnchor(null);
        StateNotifier.getInstance().reset();
        binder.mMusicServiceManager.playMusic(binder.presenter.getAudios(), 0);
        binder.mMusicServiceManager.setPlayMode(4);
    }
}
