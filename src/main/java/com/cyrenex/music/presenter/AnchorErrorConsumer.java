/*
 * Error path for an anchor request: logs the throwable with its cause and passes its message to
 * the presenter's setError; the loading flag is not touched.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class AnchorErrorConsumer implements Consumer<Throwable> {

    final RecommendAnchorPresenter presenter;

    AnchorErrorConsumer(RecommendAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        //设置错误，界面显示
        Logger.errorWithCause("RecommendAnchorPresenter ", "", throwable);
        presenter.setError(throwable.getMessage());
    }
}
