/*
 * Shows the questions of one category. prepareBinder builds a CategoryQuestionsPresenter from the
 * category argument and attaches its binder to the container, and updatePresenters asks that
 * presenter to load.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.post.binder.CategoryQuestionsBinder;
import com.cyrenex.music.post.presenter.CategoryQuestionsPresenter;

public class CategoryQuestionsFragment extends BindingFragment {

	CategoryQuestionsPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		// The "id" key must match the one CategoryQuestionActivity.launch writes; it holds the
		// whole QuestionCategory, not a numeric id.
		QuestionCategory questionCategory = getArguments().getParcelable("id");
		presenter = new CategoryQuestionsPresenter(questionCategory);
		binder.add(new CategoryQuestionsBinder(this, presenter, container));
	}

	@Override
	protected void updatePresenters() {
		presenter.load();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_category_questions;
	}
}
