/*
 * When sending a message succeeds, appends a RoamMessage built from the captured content to the
 * presenter's textMessages.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.RoamMessage;

import io.reactivex.functions.Consumer;

class RoomMineMessageAddConsumer implements Consumer<Object> {
    final RoomMineMessagesPresenter.RoomMineMessageCapture messageReceiver;

    RoomMineMessageAddConsumer(RoomMineMessagesPresenter.RoomMineMessageCapture messageReceiver) {
        this.messageReceiver = messageReceiver;
    }

    @Override
    public void accept(Object result) throws Exception {
        final String reply = (String) result;
        // The text comes from the capture object, not from the reply string, and the message is
        // added once per reply received.
        messageReceiver.presenter.textMessages.add(new RoamMessage(messageReceiver.content));
    }
}
