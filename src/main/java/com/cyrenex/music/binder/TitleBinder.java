/*
 * Keeps a category group's title label in step with its presenter. It registers a
 * TitleChangeListener for the "title" property and holds the QuestionCategoryGroupBinder whose
 * title view that listener writes.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.QuestionCategoryGroupPresenter;

class TitleBinder extends PresenterBinder<QuestionCategoryGroupPresenter> {

    final QuestionCategoryGroupBinder binder;

    TitleBinder(QuestionCategoryGroupBinder binder, QuestionCategoryGroupPresenter presenter) {
        super(presenter);
        this.binder = binder;
        add("title", new TitleChangeListener(this));
    }
}
