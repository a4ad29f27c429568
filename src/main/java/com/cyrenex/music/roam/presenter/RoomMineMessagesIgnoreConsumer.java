/*
 * Takes a message-request result and discards it, so success causes no change in the UI or in
 * state.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.ModelWrap;

import io.reactivex.functions.Consumer;

class RoomMineMessagesIgnoreConsumer implements Consumer<Object> {
    RoomMineMessagesIgnoreConsumer(RoomMineMessagesPresenter presenter) {
    }

    @Override
    public void accept(Object result) throws Exception {
        // The result is only cast, not used.
        final ModelWrap wrap = (ModelWrap) result;
    }
}
