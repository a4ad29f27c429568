/*
 * Binds one category presenter to a row in a category selection list, paired with the edit
 * presenter that reports which category is selected.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

class CategorySelectItemBinder extends PresenterBinder<QuestionCategoryPresenter> {
    final QuestionCategorySelectBinder selectBinder;
    /**
     * The title listener asks this presenter, by category id, whether this row's category is the
     * selected one.
     */
    final QuestionEditPresenter editPresenter;
    /**
     * The row's root view; its selected state is switched along with the check mark.
     */
    final View itemView;

    CategorySelectItemBinder(QuestionCategorySelectBinder selectBinder, QuestionCategoryPresenter presenter, QuestionEditPresenter editPresenter, View itemView) {
        super(presenter);
        this.selectBinder = selectBinder;
        this.editPresenter = editPresenter;
        this.itemView = itemView;
        // All fields are assigned before this registration because the listener dereferences them
        // when the property fires.
        add("title", new CategorySelectTitleListener(this));
    }

}
