/*
 * Shows any received-messages failure as a toast, without logging it and without changing any
 * presenter state.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class RoomReceivedMessagesErrorConsumer implements Consumer<Object> {

    RoomReceivedMessagesErrorConsumer(RoomReceivedMessagesPresenter presenter) {
    }

    @Override
    public void accept(Object result) throws Exception {
        final Throwable e = (Throwable) result;
        // The presenter passed to the constructor is not kept, so only the toast happens.
        ToastUtils.show(Application.getInstance(), e);
    }
}
