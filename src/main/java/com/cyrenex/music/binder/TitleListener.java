/*
 * Copies the presenter's title into the parent category item's title view. It reaches both through
 * the QuestionCategoryPresenterBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class TitleListener implements PropertyListener {
  final QuestionCategoryPresenterBinder binder;

  TitleListener(QuestionCategoryPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    binder.parent.title.setText(binder.presenter.getTitle());
  }
}
