/*
 * Keeps a category item's title and thumbnail in step with the presenter. It registers listeners
 * for the title and thumbImage properties, which write into the parent CategoryQuestionBinder's
 * views.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

class QuestionCategoryPresenterBinder extends PresenterBinder<QuestionCategoryPresenter> {
  final CategoryQuestionBinder parent;

  QuestionCategoryPresenterBinder(CategoryQuestionBinder parent,
      QuestionCategoryPresenter presenter) {
    super(presenter);

    this.parent = parent;

    add("title", new TitleListener(this));
    add("thumbImage", new ThumbImageListener(this));
  }
}
