/*
 * Mirrors the post's answerable flag onto the reply view of a QuestionDetailQuestionBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.PostPresenter;

class QuestionDetailAnswerableListener implements PropertyListener {
    final QuestionDetailQuestionBinder binder;
    final PostPresenter presenter;

    QuestionDetailAnswerableListener(QuestionDetailQuestionBinder binder, PostPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        // Only opacity changes: the view is fully opaque when answerable and at 30% when not. Its
        // enabled state and click handling are left as they are.
        binder.reply.setAlpha(presenter.getAnswerable() ? 1F : 0.3F);
    }
}
