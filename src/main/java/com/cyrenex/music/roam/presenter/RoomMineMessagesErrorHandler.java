/*
 * Error consumer that logs each Throwable through Logger.error under a fixed tag with an empty
 * message; it keeps no reference to the presenter it is given.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class RoomMineMessagesErrorHandler implements Consumer<Throwable> {
    RoomMineMessagesErrorHandler(com.cyrenex.music.roam.presenter.RoomMineMessagesPresenter presenter) {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.error("RoomMessagesReceivePresenter", "", throwable);
    }
}
