/*
 * Logs a failure from the user's own room messages under the RoomMessagesReceivePresenter tag,
 * with an empty log message.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class RoomMineMessagesErrorLogConsumer implements Consumer<Object> {

    RoomMineMessagesErrorLogConsumer(RoomMineMessagesPresenter presenter) {
    }

    @Override
    public void accept(Object result) throws Exception {
        // A non-Throwable input makes the cast throw before anything is logged.
        Logger.errorWithCause("RoomMessagesReceivePresenter", "", (Throwable) result);
    }
}
