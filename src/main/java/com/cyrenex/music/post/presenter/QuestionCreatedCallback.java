/*
 * Handles the result of creating a question for QuestionEditPresenter. It clears loading, then on
 * code 0 posts a QuestionCreatedEvent on the default EventBus, logs a "questionCreated" analytics
 * event and marks success. Otherwise it stores the server message and marks failure.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.music.Application;
import com.cyrenex.music.event.QuestionCreatedEvent;
import com.cyrenex.music.model.BaseModelWrap;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

class QuestionCreatedCallback implements Consumer {
	final QuestionEditPresenter presenter;

	QuestionCreatedCallback(QuestionEditPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object arg0) throws Exception {
		BaseModelWrap result = (BaseModelWrap) arg0;
		presenter.setLoading(false);
		if (result.code == 0) {
			EventBus.getDefault()
					.post(new QuestionCreatedEvent());
			MobclickAgent.onEvent(Application.getInstance(),
					"questionCreated");
			presenter.setSuccess(true);
		} else {
			presenter.setError(result.message);
			presenter.setSuccess(false);
		}
	}
}
