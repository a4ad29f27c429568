/*
 * Shows whether a post is collected by switching the left compound drawable of the binder's
 * mCollected view.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;

class QuestionDetailCollectedListener implements PropertyListener {
    final QuestionDetailQuestionBinder binder;
    final PostPresenter presenter;

    QuestionDetailCollectedListener(QuestionDetailQuestionBinder binder, PostPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        boolean collected = presenter.getCollected();
        // Passing 0 for top, right and bottom removes any drawables there, so only the left icon
        // remains. That icon is ic_favorated when collected and ic_favorate otherwise.
        binder.mCollected.setCompoundDrawablesWithIntrinsicBounds(collected ? R.drawable.ic_favorated : R.drawable.ic_favorate, 0, 0, 0);
    }
}
