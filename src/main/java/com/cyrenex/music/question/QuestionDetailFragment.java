/*
 * Shows one question from its Post argument through QuestionDetailPresenter and
 * QuestionDetailBinder, and closes the hosting activity when that argument is absent.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.question.binder.QuestionDetailBinder;
import com.cyrenex.music.question.presenter.QuestionDetailPresenter;

public class QuestionDetailFragment extends BindingFragment {
	QuestionDetailPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		Post post = getArguments().getParcelable("question");
		// Without a post the activity is finished, and no presenter or binder is created, so
		// presenter stays null.
		if (post == null) {
			getActivity().finish();
			return;
		}
		presenter = new QuestionDetailPresenter(post);
		binder.add(new QuestionDetailBinder(this, presenter, container));
	}

	@Override
	protected void updatePresenters() {
		// Skips loading when prepareBinder returned early on a missing post.
		if (presenter != null)
			presenter.load();
	}


	@Override
	protected int getLayoutId() {
		return R.layout.fg_question_detail;
	}
}
