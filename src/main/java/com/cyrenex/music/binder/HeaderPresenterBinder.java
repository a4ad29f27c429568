/*
 * Registers five property listeners on a QuestionCategoryPresenter, each writing one property into
 * a view of the parent CategoryQuestionHeaderBinder. The parent's views must be bound before any
 * of them fire.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

class HeaderPresenterBinder extends PresenterBinder<QuestionCategoryPresenter> {
  final CategoryQuestionHeaderBinder parent;

  HeaderPresenterBinder(CategoryQuestionHeaderBinder parent, QuestionCategoryPresenter presenter) {
    super(presenter);

    this.parent = parent;

    // Each key must match the property name the presenter fires.
    add("title", new HeaderTitleListener(this));
    add("desc", new HeaderDescListener(this));
    add("icon", new HeaderIconListener(this));
    add("image", new HeaderImageListener(this));
    add("type", new HeaderTypeListener(this));
  }
}
