/*
 * Binds a QuestionUserAnswersPresenter, built from the "question" and "user" arguments, through
 * QuestionUserAnswersBinder, and loads it on updatePresenters.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.question.binder.QuestionUserAnswersBinder;
import com.cyrenex.music.question.presenter.QuestionUserAnswersPresenter;

public class QuestionUserAnswersFragment extends BindingFragment {
	QuestionUserAnswersPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		Post post = getArguments().getParcelable("question");
		User user = getArguments().getParcelable("user");
		// Only the post is required. A missing user reaches the presenter as null, while a missing
		// post finishes the activity and leaves presenter null.
		if (post == null) {
			getActivity().finish();
			return;
		}
		presenter = new QuestionUserAnswersPresenter(post, user);
		binder.add(new QuestionUserAnswersBinder(this, presenter, container));
	}

	@Override
	protected void updatePresenters() {
		if (presenter != null)
			presenter.load();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_question_user_post;
	}
}
