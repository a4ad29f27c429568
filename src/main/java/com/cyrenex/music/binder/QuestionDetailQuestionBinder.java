/*
 * Wires the question header of a question detail screen to its PostPresenter. Child binders fill
 * the avatar, name, question text and reply count. Click handlers cover collection, profile and
 * reply, and two property listeners react to the presenter's "collected" and "answerable" changes.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;

public class QuestionDetailQuestionBinder extends CompositeBinder {

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.question)
    TextView question;

    @BindView(R.id.reply)
    TextView reply;

    @BindView(R.id.reply_count)
    TextView replyCount;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.collection)
    TextView mCollected;

    public QuestionDetailQuestionBinder(PostPresenter presenter,
                                        final View root) {
        // Binding comes first because every child binder and listener below is handed these view
        // fields and would otherwise receive null.
        ButterKnife.bind(this, root);
        add(new AvatarBinder(presenter.userPresenter, avatar, false, false));
        add(new ReplyCountBinder(presenter, replyCount));
        add(new PostQuestionTextBinder(presenter, question, 0));
        add(new PostNameBinder(presenter, name));
        add(new ClickBinder(mCollected, new PostClickListener(this, presenter)));
        // These property listeners are registered directly on the presenter rather than through
        // add, so they are not among this binder's children.
        presenter.addPropertyChangeListener("collected", new QuestionDetailCollectedListener(
                this, presenter));
        // Avatar and name share one profile click listener.
        add(new MultiClickBinder(new QuestionDetailProfileClickListener(this,presenter), avatar, name));

        presenter.addPropertyChangeListener("answerable", new QuestionDetailAnswerableListener(this, presenter));

        add(new ClickBinder(reply, new QuestionReplyClickListener(this, presenter)));


    }

}
