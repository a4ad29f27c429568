/*
 * Reports a failed audio-message send to the listener's presenter as a failed "audio" action
 * carrying the throwable, then shows that throwable in a toast.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.ActionListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class AudioUploadErrorHandler implements Consumer {
    final AudioUploadListener listener;
    AudioUploadErrorHandler(AudioUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable error = (Throwable) o;
        // The action fires before the toast, so action listeners see the failure even if showing
        // the toast throws.
        this.listener.presenter.fireActed(ActionListener.ActionResult.failure("audio", error));
        ToastUtils.show(Application.getInstance(), error);
    }
}
