/*
 * Result callback for AudioMailRecordPresenter. Unlike MailRecordResultConsumer, it also posts a
 * MailRecordedEvent on the default EventBus when the server code is 0.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.MailRecordedEvent;
import com.cyrenex.music.model.BaseModelWrap;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

class MailRecordEventConsumer implements Consumer<BaseModelWrap> {
    final AudioMailRecordPresenter presenter;
    MailRecordEventConsumer(AudioMailRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseModelWrap baseModelWrap) throws Exception {
        presenter.setLoading(false);
        // Any non-zero code counts as a failure: success is set to false, the server message is
        // shown as a toast, and no event is posted.
        if (baseModelWrap.code == 0) {
            presenter.setSuccess(true);
            EventBus.getDefault().post(new MailRecordedEvent());
        } else {
            presenter.setSuccess(false);
            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
        }
    }
}
