/*
 * Handles a received-messages action result: code 0 resets the presenter, and any other code
 * toasts the server message.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.BaseModelWrap;

import io.reactivex.functions.Consumer;

class RoomReceivedMessagesResultConsumer implements Consumer<Object> {
    final RoomReceivedMessagesPresenter presenter;

    RoomReceivedMessagesResultConsumer(RoomReceivedMessagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) throws Exception {
        final BaseModelWrap wrap = (BaseModelWrap) result;
        // No loading flag is touched here in either case, unlike the play-together consumers.
        if (wrap.code == 0) {
            presenter.reset();
        } else {
            // On failure the presenter state stays as it was.
            ToastUtils.show(Application.getInstance(), wrap.message);
        }
    }
}
