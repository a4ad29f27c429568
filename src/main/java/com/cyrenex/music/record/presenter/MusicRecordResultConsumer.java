/*
 * Result callback for AudioMusicRecordPresenter. Code 0 sets success to true. Any other code
 * toasts the server message and then sets success to false.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.BaseModelWrap;

import io.reactivex.functions.Consumer;

class MusicRecordResultConsumer implements Consumer<BaseModelWrap> {
    final AudioMusicRecordPresenter presenter;
    MusicRecordResultConsumer(AudioMusicRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseModelWrap baseModelWrap) throws Exception {
        // Loading is cleared in both branches, so the presenter can start another request.
        presenter.setLoading(false);
        if (baseModelWrap.code == 0) {
            presenter.setSuccess(true);
        } else {
            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
            presenter.setSuccess(false);
        }
    }
}
