/*
 * Binds one question item. The avatar, question text and poster name come from a QuestionPresenter
 * and its nested userPresenter. Tapping the item opens the question's detail screen, and tapping
 * the avatar opens the poster's profile.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.QuestionPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.question.QuestionDetailActivity;

public class QuestionBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.question)
    TextView question;

    @BindView(R.id.name)
    TextView name;

    public QuestionBinder(final QuestionPresenter presenter, final View view) {
        ButterKnife.bind(this, view);
        // The avatar reads from the nested userPresenter, while the text and name binders take the
        // question presenter itself.
        add(new AvatarBinder(presenter.userPresenter, avatar, false, false));
        add(new PostQuestionTextBinder(presenter, question, 0));
        add(new PostNameBinder(presenter, name));

        // The whole item view is the click target, and the post is read from the presenter at tap
        // time, so the detail screen gets the current post.
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDetailActivity.launch(v.getContext(), presenter.getPost());
            }
        }));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
            }
        }, avatar));
    }
}
