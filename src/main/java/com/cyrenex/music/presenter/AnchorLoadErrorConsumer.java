/*
 * Error path for an anchor load: clears the presenter's loading flag first so the view stops
 * showing progress, then logs the throwable and shows its message through setError.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class AnchorLoadErrorConsumer implements Consumer<Throwable> {

    final RecommendAnchorPresenter presenter;

    AnchorLoadErrorConsumer(RecommendAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        //停止加载状态
        presenter.setLoading(false);
        //设置错误，界面显示
        Logger.errorWithCause("RecommendAnchorPresenter ", "", throwable);
        presenter.setError(throwable.getMessage());
    }
}
