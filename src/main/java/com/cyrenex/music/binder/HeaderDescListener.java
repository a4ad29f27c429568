/*
 * Copies the presenter's desc into the parent header's desc view, reaching both through the
 * HeaderPresenterBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class HeaderDescListener implements PropertyListener {
  final HeaderPresenterBinder binder;

  HeaderDescListener(HeaderPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    binder.parent.desc.setText(binder.presenter.getDesc());
  }
}
