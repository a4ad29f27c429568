/*
 * Shows the type-selection step of QuestionEditFlowFragment. It reuses the parent's
 * QuestionEditPresenter instead of creating one, and loads that presenter when updatePresenters
 * runs.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.binder.QuestionTypeSelectBinder;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;

public class QuestionTypeSelectedFragment extends BindingFragment {
	QuestionTypeSelectBinder binder;
	private QuestionEditPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		// Works only as a child of QuestionEditFlowFragment; any other parent makes this cast
		// throw ClassCastException.
		presenter = ((QuestionEditFlowFragment) getParentFragment()).presenter;
		binder.add(this.binder = new QuestionTypeSelectBinder(this, presenter, container));
	}

	@Override
	protected void updatePresenters() {
		presenter.load();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_question_type_select;
	}

}
