/*
 * Binds a DefinedQuestionsPresenter, built from the "user" argument, to the fg_questions layout
 * and reloads it on updatePresenters.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.User;
import com.cyrenex.music.post.binder.QuestionsBinder;
import com.cyrenex.music.post.presenter.DefinedQuestionsPresenter;

public class QuestionsFragment extends BindingFragment {

	DefinedQuestionsPresenter presenter;

	@Override
	public void onResume() {
		// Only calls the superclass and adds no behaviour of its own.
		super.onResume();
	}

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		// There is no null check here, so a missing "user" extra reaches DefinedQuestionsPresenter
		// as null.
		User user = getArguments().getParcelable("user");

		presenter = new DefinedQuestionsPresenter(user);
		binder.add(new QuestionsBinder(this, presenter, container));
	}

	@Override
	protected void updatePresenters() {
		presenter.load();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_questions;
	}
}
