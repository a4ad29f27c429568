/*
 * Brings back one action row after the input bar hides: the followed container for the user's own
 * post, and the general action container otherwise.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

class ShowActionsRunnable implements Runnable {

  final DetailBinder binder;

  ShowActionsRunnable(DetailBinder binder) {
    this.binder = binder;
  }

  @Override
  public void run() {
    if (binder.presenter.getIsMinePost()) {
      binder.mFollowedContainer.setVisibility(View.VISIBLE);
    } else {
      binder.mActionContainer.setVisibility(View.VISIBLE);
    }
  }
}
