/*
 * Handles the server reply to an audio send. Code 0 builds an audio-category RoamMessage from the
 * listener's audio, puts it in the presenter's audioMessage slot and fires a successful "audio"
 * action. Any other code fires a failure wrapping the server message and shows that message in a
 * toast.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.ActionListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.RoamMessage;

import io.reactivex.functions.Consumer;

class AudioUploadSuccessHandler implements Consumer {
    final AudioUploadListener listener;
    AudioUploadSuccessHandler(AudioUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object o) throws Exception {
        BaseModelWrap baseModelWrap = (BaseModelWrap) o;
        if (baseModelWrap.code == 0) {
            RoamMessage message = new RoamMessage();
            message.audio = this.listener.audio;
            message.category = RoamMessage.audioCategory;
            // setMessage fires a change on audioMessage, so observers of the slot see the new
            // message before action listeners hear of the success.
            this.listener.presenter.audioMessage.setMessage(message);
            this.listener.presenter.fireActed(ActionListener.ActionResult.success("audio"));
        } else {
            this.listener.presenter.fireActed(ActionListener.ActionResult.failure("audio", new Throwable(baseModelWrap.message)));
            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
        }
    }
}
