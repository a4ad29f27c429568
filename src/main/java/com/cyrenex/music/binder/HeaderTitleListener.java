/*
 * Copies the presenter's title into the parent header's title view, reaching both through the
 * HeaderPresenterBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class HeaderTitleListener implements PropertyListener {
  final HeaderPresenterBinder binder;

  HeaderTitleListener(HeaderPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    binder.parent.title.setText(binder.presenter.getTitle());
  }
}
