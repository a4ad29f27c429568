/*
 * Opens the question's action menu when the menu icon is clicked, passing the post presenter and a
 * MenuItemListener that acts on the chosen row.
 */
package com.cyrenex.music.question.binder;

import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.question.presenter.QuestionDetailPresenter;

class MenuClickListener implements View.OnClickListener {
    final QuestionDetailPresenter presenter;

    MenuClickListener(QuestionDetailBinder questionDetailBinder, QuestionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Read on every click, not at construction, so each dialog uses the current value.
        boolean isMinePost = presenter.postPresenter.getIsMinePost();
        PopMenuDialog dialog = AtTextBinderHelper.createQuestionActionMenuDialog(v.getContext(), new MenuItemListener(this, isMinePost, v), presenter.postPresenter);
        dialog.show();
    }
}
