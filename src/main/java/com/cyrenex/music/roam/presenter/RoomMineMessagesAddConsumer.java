/*
 * Consumer that, for each item it receives, appends a new RoamMessage built from the source
 * SendMessageTask's value to that task's presenter's textMessages list.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.RoamMessage;

import io.reactivex.functions.Consumer;

class RoomMineMessagesAddConsumer implements Consumer<Object> {
    final RoomMineMessagesPresenter.SendMessageTask sourceFunc;
    RoomMineMessagesAddConsumer(RoomMineMessagesPresenter.SendMessageTask sourceFunc) {
        this.sourceFunc = sourceFunc;
    }

    @Override
    public void accept(Object msg) throws Exception {
        final RoomMineMessagesPresenter.SendMessageTask func;
        final com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter presenter;
        final String message;

        func = this.sourceFunc;
        presenter = func.presenter;
        // A non-String item makes this cast throw ClassCastException, so nothing is appended for
        // that item.
        message = (String)msg;
        presenter.textMessages.add(new RoamMessage(func.value));
    }
}
