/*
 * Binds a DiscoverCategoryQuestionsPresenter to the fg_category_questions_discover layout without
 * reading any arguments; updatePresenters triggers its load.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.binder.DiscoverCategoryQuestionsBinder;
import com.cyrenex.music.post.presenter.DiscoverCategoryQuestionsPresenter;

public class DiscoverCategoryQuestionsFragment extends BindingFragment {

	DiscoverCategoryQuestionsPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		presenter = new DiscoverCategoryQuestionsPresenter();
		// Unlike the other binders here, this one gets no fragment reference, only the presenter
		// and the container view.
		binder.add(new DiscoverCategoryQuestionsBinder(presenter, container));
	}

	@Override
	protected void updatePresenters() {
		presenter.load();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_category_questions_discover;
	}
}
