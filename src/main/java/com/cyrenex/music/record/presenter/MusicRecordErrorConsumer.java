/*
 * Error callback for AudioMusicRecordPresenter. It only clears loading and sets success to false;
 * it neither logs the error nor shows a toast.
 */
package com.cyrenex.music.record.presenter;

import io.reactivex.functions.Consumer;

class MusicRecordErrorConsumer implements Consumer<Throwable> {
    final AudioMusicRecordPresenter presenter;
    MusicRecordErrorConsumer(AudioMusicRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.setLoading(false);
        presenter.setSuccess(false);
    }
}
