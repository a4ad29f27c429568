/*
 * Failure callback for AudioMailRecordPresenter with the same steps as MailRecordErrorConsumer. It
 * logs the throwable under the AudioPostRecordPresenter tag, clears loading, sets success to
 * false, and shows the throwable as a toast.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class MailRecordFailureConsumer implements Consumer<Throwable> {
    final AudioMailRecordPresenter presenter;

    MailRecordFailureConsumer(AudioMailRecordPresenter presenter) {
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
