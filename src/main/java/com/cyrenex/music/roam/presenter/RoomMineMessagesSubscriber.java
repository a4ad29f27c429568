/*
 * Success consumer that casts each result to ResponseData and takes no further action.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.ResponseData;

import io.reactivex.functions.Consumer;

class RoomMineMessagesSubscriber implements Consumer<Object> {
    RoomMineMessagesSubscriber(com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter presenter) {
    }

    // The result itself is not used.
    @Override
    public void accept(Object lastResult) throws Exception {
        // An item that is not a ResponseData makes this cast throw ClassCastException.
        ResponseData result = (ResponseData) lastResult;
    }
}
