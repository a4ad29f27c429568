/*
 * Error callback for AudioPostRecordPresenter. It logs the throwable under that class's tag,
 * clears loading and sets success to false, without showing a toast to the user.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class PostRecordErrorConsumer implements Consumer<Throwable> {
    final AudioPostRecordPresenter presenter;
    PostRecordErrorConsumer(AudioPostRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.errorWithCause("AudioPostRecordPresenter", "", throwable);
        presenter.setLoading(false);
        presenter.setSuccess(false);
    }
}
