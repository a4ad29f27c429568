/*
 * Handles a failed play-together load for attempt number count. Loading is cleared first; attempt
 * 3 resets the presenter and sets an error made of a fixed prefix and the throwable's message,
 * while any other attempt retries with requestCall(count + 1, 0), so count 1 retries as 2. The
 * error is logged in every case.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class SongLoadErrorHandler implements Consumer {
  final PlayTogetherPresenter presenter;
  final int count;

  SongLoadErrorHandler(PlayTogetherPresenter presenter, int count) {
    this.presenter = presenter;
    this.count = count;
  }

  @Override
  public void accept(Object o) throws Exception {
    Throwable throwable = (Throwable) o;
    presenter.setLoading(false);
    if (count == 3) {
      PlayTogetherPresenter playTogetherPresenter = presenter;
      String errors = "音乐加载异常!" + throwable.getMessage();
      playTogetherPresenter.reset();
      playTogetherPresenter.setError(errors);
    } else {
      PlayTogetherPresenter playTogetherPresenter = presenter;
      int count = this.count;
      playTogetherPresenter.requestCall(count + 1, 0);
    }
    Logger.errorWithCause("RoamSongAudioCallPresenter", "", throwable);
  }
}
