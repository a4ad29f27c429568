/*
 * Keeps the row binder, the edit presenter and the row view beside a category presenter, so that a
 * SelectionListener registered on its "title" property can reach them to redraw the row.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

class CategoryBinder extends PresenterBinder<QuestionCategoryPresenter> {

    final QuestionCategorySelectBinder binder;
    final QuestionEditPresenter editPresenter;
    final View view;

    CategoryBinder(QuestionCategorySelectBinder binder, QuestionCategoryPresenter presenter,
                   QuestionEditPresenter editPresenter, View view) {
        super(presenter);
        this.binder = binder;
        this.editPresenter = editPresenter;
        this.view = view;
        // SelectionListener reads the three fields assigned just above, so they must be set before
        // it is registered.
        add("title", new SelectionListener(this));
    }

}
