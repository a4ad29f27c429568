/*
 * Result callback for AudioMailRecordPresenter. Loading is cleared first. Code 0 then sets success
 * to true, and any other code sets success to false and toasts the server message.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.BaseModelWrap;

import io.reactivex.functions.Consumer;

class MailRecordResultConsumer implements Consumer<BaseModelWrap> {
    final AudioMailRecordPresenter presenter;
    MailRecordResultConsumer(AudioMailRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseModelWrap baseModelWrap) throws Exception {
        presenter.setLoading(false);
        // No event is posted here, unlike in MailRecordEventConsumer.
        if (baseModelWrap.code == 0) {
            presenter.setSuccess(true);
        } else {
            presenter.setSuccess(false);
            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
        }
    }
}
