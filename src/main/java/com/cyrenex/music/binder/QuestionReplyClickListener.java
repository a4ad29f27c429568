/*
 * Click handler for replying to a question post. Answerable posts open the audio recorder for
 * voice questions or the text reply editor otherwise; unanswerable posts show a fixed toast
 * instead.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.question.QuestionReplyEditActivity;
import com.cyrenex.music.record.AudioPostRecordActivity;

class QuestionReplyClickListener implements View.OnClickListener {
    final PostPresenter presenter;

    QuestionReplyClickListener(QuestionDetailQuestionBinder binder, PostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // getAnswerable gates both reply paths.
        if (presenter.getAnswerable()) {
            // category 2 is a voice question, answered by recording audio
            if (presenter.getPost().questionCategory == 2) {
                AudioPostRecordActivity.startReply(v.getContext(), presenter.getPost());
            } else {
                QuestionReplyEditActivity.launchReply(v.getContext(), presenter.getPost());
            }
        } else {
            // The toast uses the application context, not the clicked view's context.
            ToastUtils.show(Application.getInstance(), "该回声已被折叠，无法再产生新信号");
        }
    }
}
