/*
 * Error callback for AudioMailRecordPresenter's request. It logs the throwable, clears the loading
 * flag, marks the attempt as failed, and then shows the throwable as a toast on the application
 * context.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class MailRecordErrorConsumer implements Consumer<Throwable> {
    final AudioMailRecordPresenter presenter;
    MailRecordErrorConsumer(AudioMailRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.errorWithCause("AudioPostRecordPresenter", "", throwable);
        presenter.setLoading(false);
        presenter.setSuccess(false);
        ToastUtils.show(Application.getInstance(), throwable);
    }
}
