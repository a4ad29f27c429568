/*
 * Applies a send response to the locally shown message. Code 0 copies the server's id, images,
 * audio and text into it and marks it SendSucc. Any other code marks it SendFail and logs the
 * server message. Either way its row is redrawn.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.SendStatus;

import io.reactivex.functions.Consumer;

class SendResultConsumer implements Consumer<ModelWrap<ChatMessage>> {
    final GroupChannelMessagesPresenter presenter;
    final ChatMessage message;

    SendResultConsumer(GroupChannelMessagesPresenter presenter, ChatMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void accept(ModelWrap<ChatMessage> modelWrap) throws Exception {
        if (modelWrap.code == 0) {
            // The id is replaced before the lookup below, so the row is found under the server id.
            message.id = modelWrap.model.id;
            message.imageList = modelWrap.model.imageList;
            message.audio = modelWrap.model.audio;
            message.text = modelWrap.model.text;
            message.status = SendStatus.SendSucc;
        } else {
            message.status = SendStatus.SendFail;
            Logger.errorWithCause("ChannelMessagesPresenter", "send channel message return error", new Throwable(modelWrap.message));
        }
        presenter.fireItemChanged(presenter.indexOfByItemId(message.id));
    }
}
