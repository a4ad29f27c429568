/*
 * RxJava consumer for the result of creating a question: it clears the presenter's loading flag,
 * and on code zero broadcasts a QuestionCreatedEvent, logs an analytics event and marks success;
 * otherwise it stores the error message and marks failure.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.music.Application;
import com.cyrenex.music.event.QuestionCreatedEvent;
import com.cyrenex.music.model.ResponseStatus;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

class QuestionCreateCallback implements Consumer<ResponseStatus> {

    final QuestionEditPresenter presenter;

    QuestionCreateCallback(QuestionEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ResponseStatus r) throws Exception {
        presenter.setLoading(false);
        if (r.code == 0) {
            // Posted on the default EventBus, so any registered subscriber hears of the new
            // question before the presenter is marked successful.
            EventBus.getDefault().post(new QuestionCreatedEvent());
            MobclickAgent.onEvent(Application.getInstance(),"questionCreated");
            presenter.setSuccess(true);
        } else {
            presenter.setError(r.message);
            presenter.setSuccess(false);
        }
    }
}
