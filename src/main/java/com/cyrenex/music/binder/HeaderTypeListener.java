/*
 * Sets the create button's label from the presenter's type. Types 1 and 2 share one fixed label
 * and type 3 gets another; any other type leaves the label as it was.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class HeaderTypeListener implements PropertyListener {
  final HeaderPresenterBinder binder;

  HeaderTypeListener(HeaderPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    switch (binder.presenter.getType()) {
      case 1:
      case 2:
        binder.parent.create.setText("创建回声");
        break;
      case 3:
        binder.parent.create.setText("录制采样");
        break;
    }
  }
}
