/*
 * Loads the presenter's image URI into the parent header's image view, reaching both through the
 * HeaderPresenterBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class HeaderImageListener implements PropertyListener {
  final HeaderPresenterBinder binder;

  HeaderImageListener(HeaderPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    binder.parent.image.setImageURI(binder.presenter.getImage());
  }
}
