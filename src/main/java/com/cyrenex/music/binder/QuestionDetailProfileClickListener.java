/*
 * Opens the profile screen for the post's owner when the view is clicked.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

class QuestionDetailProfileClickListener implements View.OnClickListener {
    final PostPresenter presenter;

    QuestionDetailProfileClickListener(QuestionDetailQuestionBinder binder, PostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The owner is read at click time, not at construction, so later presenter updates are
        // honored.
        ProfileActivity.start(v.getContext(), presenter.getOwner());
    }
}
