/*
 * Loads the presenter's icon URI into the parent header's icon view, reaching both through the
 * HeaderPresenterBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class HeaderIconListener implements PropertyListener {
  final HeaderPresenterBinder binder;

  HeaderIconListener(HeaderPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    binder.parent.icon.setImageURI(binder.presenter.getIcon());
  }
}
