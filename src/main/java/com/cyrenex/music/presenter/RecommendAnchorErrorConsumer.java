/*
 * Error consumer for anchor recommendations: it clears loading, logs the throwable and puts its
 * message on the presenter as the error text.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class RecommendAnchorErrorConsumer implements Consumer<Throwable> {
  final RecommendAnchorPresenter presenter;

  RecommendAnchorErrorConsumer(RecommendAnchorPresenter paramRecommendAnchorPresenter) {
    this.presenter = paramRecommendAnchorPresenter;
  }
  
  @Override
  public void accept(Throwable paramThrowable) throws Exception {
    this.presenter.setLoading(false);
    Logger.error("RecommendAnchorPresenter ", "", paramThrowable);
    // getMessage can return null when the throwable carries no message.
    this.presenter.setError(paramThrowable.getMessage());
  }
}
