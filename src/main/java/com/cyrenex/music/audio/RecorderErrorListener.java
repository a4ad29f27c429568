/*
 * Logs MediaRecorder error callbacks with their what and extra codes; it takes a recorder but
 * keeps no reference and changes no state.
 */
package com.cyrenex.music.audio;

import android.media.MediaRecorder;

import com.cyrenex.common.log.Logger;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    RecorderErrorListener(AudioRecorder recorder) {

    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        Logger.errorFormat("Recorder", "MediaRecorder onError %d, %d", what, extra);
    }

}
