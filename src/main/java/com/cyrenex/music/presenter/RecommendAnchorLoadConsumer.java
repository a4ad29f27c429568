/*
 * Handles a recommended-anchor response by its code. Code 0 filters the anchor's songs and then
 * either shows the anchor or loads another one. Code -3 fires a "logout" property change. Any
 * other code is stored with its message as an error, and the message is logged.
 */
package com.cyrenex.music.presenter;

import android.util.Log;

import app.util.CommonUtils;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ResponseData;

import io.reactivex.functions.Consumer;

class RecommendAnchorLoadConsumer implements Consumer<ResponseData<Anchor>> {
  final RecommendAnchorPresenter presenter;

  RecommendAnchorLoadConsumer(RecommendAnchorPresenter paramRecommendAnchorPresenter) {
    this.presenter = paramRecommendAnchorPresenter;
  }
  
  @Override
  public void accept(ResponseData<Anchor> paramResponseData) throws Exception {
    this.presenter.setLoading(false);
    int i = paramResponseData.code;
    if (i == 0) {
      Anchor anchor = paramResponseData.model;
      // The emptiness check below sees the songs list as filterPlayableSongs leaves it.
      RecommendAnchorPresenter.filterPlayableSongs(this.presenter, anchor);
      // an anchor without songs is skipped and the next one is loaded
      if (CommonUtils.isEmpty(anchor.songs)) {
        // userId is set to the skipped anchor's user before load() is called again; each anchor
        // that arrives empty triggers one more load.
        this.presenter.userId = anchor.user.id;
        this.presenter.load();
      } else {
        // anchorStatus is set through the response model, which is the same object as anchor,
        // before the anchor is shown.
        paramResponseData.model.user.anchorStatus = 1;
        this.presenter.setAnchor(anchor);
      }
    } else if (i != -3) {
      this.presenter.setErrorCode(i);
      this.presenter.setError(paramResponseData.message);
      String str = paramResponseData.message;
      // Any exception from logging is swallowed, so the error already set on the presenter stays
      // in place.
      try {
        Log.e("RecommendAnchorPresenter ", str);
      } catch (Exception exception) {}
    } else {
      this.presenter.firePropertyChange("logout");
    } 
  }
}
