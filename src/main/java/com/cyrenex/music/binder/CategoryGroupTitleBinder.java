/*
 * Connects a category group presenter to its owning group binder by registering a listener for the
 * presenter's "title" property.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.QuestionCategoryGroupPresenter;

class CategoryGroupTitleBinder extends PresenterBinder<QuestionCategoryGroupPresenter> {

    final QuestionCategoryGroupBinder groupBinder;

    CategoryGroupTitleBinder(QuestionCategoryGroupBinder binder, QuestionCategoryGroupPresenter presenter) {
        super(presenter);
        this.groupBinder = binder;
        // The listener reads groupBinder, so that field is set before this registration.
        add("title", new CategoryGroupTitleListener(this));
    }

}
