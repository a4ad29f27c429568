/*
 * Builds the reply editor. prepareBinder reads the reply type and creates the presenter and
 * binder, and updatePresenters then gives the presenter the question post and that reply type.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.binder.QuestionReplyEditBinder;
import com.cyrenex.music.post.presenter.QuestionReplyEditPresenter;

public class QuestionReplyEditFragment extends BindingFragment {

	/**
	 * Package-visible so QuestionReplyEditActivity can ask it to intercept the back key.
	 */
	QuestionReplyEditBinder binder;
	private QuestionReplyEditPresenter presenter;
	private int sendTo;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		// Defaults to 1, the value launchReply sets, when "send_to" is absent.
		sendTo = getArguments().getInt("send_to", 1);
		presenter = new QuestionReplyEditPresenter();
		binder.add(this.binder = new QuestionReplyEditBinder(this, presenter, container, sendTo));
	}

	@Override
	protected void updatePresenters() {
		Post post = getArguments().getParcelable("question");

		presenter.setPost(0, post);
		presenter.setReplyType(sendTo);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_question_reply;
	}
}
