/*
 * A runnable that, when run, makes the binder's input bar visible; it changes nothing else.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

class ShowInputBarRunnable implements Runnable {

  final DetailBinder binder;

  ShowInputBarRunnable(DetailBinder binder) {
    this.binder = binder;
  }

  @Override
  public void run() {
    binder.mInputBar.setVisibility(View.VISIBLE);
  }
}
