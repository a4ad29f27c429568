/*
 * Toggles the post presenter's collected state on every click of the view it is attached to.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.presenter.PostPresenter;

class PostClickListener implements View.OnClickListener {
    private PostPresenter presenter;

    PostClickListener(QuestionDetailQuestionBinder questionDetailQuestionBinder, PostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.toggleCollected();
    }
}
