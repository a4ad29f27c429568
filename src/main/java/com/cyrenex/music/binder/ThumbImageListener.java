/*
 * Loads the presenter's thumbImage URI into the parent category item's image view. It reaches both
 * through the QuestionCategoryPresenterBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class ThumbImageListener implements PropertyListener {
  final QuestionCategoryPresenterBinder binder;

  ThumbImageListener(QuestionCategoryPresenterBinder binder) {
    this.binder = binder;
  }

  @Override public void propertyChanged() {
    binder.parent.image.setImageURI(binder.presenter.getThumbImage());
  }
}
