/*
 * Binds a MineQuestionsPresenter, created without arguments, to the fg_mine_questions layout
 * through MineQuestionsBinder, and reloads it whenever updatePresenters runs.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.binder.MineQuestionsBinder;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;

public class MineQuestionsFragment extends BindingFragment {

	MineQuestionsPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		presenter = new MineQuestionsPresenter();
		binder.add(new MineQuestionsBinder(this, presenter, container));
	}

	@Override
	protected void updatePresenters() {
		// presenter is only set in prepareBinder, so this needs prepareBinder to have run first.
		presenter.load();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_mine_questions;
	}
}
