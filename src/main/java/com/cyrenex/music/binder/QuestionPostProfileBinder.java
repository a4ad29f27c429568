/*
 * Adds the parent question's text, limited to two lines, to a profile post card, and opens that
 * question's detail screen when the text is tapped.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;

public class QuestionPostProfileBinder extends PostProfileBinder {

    @BindView(R.id.question)
    TextView mQuestion;

    public QuestionPostProfileBinder(PostsPresenter postsPresenter, final PostPresenter postPresenter, View root) {
        super(postsPresenter, postPresenter, root);
        ButterKnife.bind(this, root);
        add(new PostQuestionTextBinder(postPresenter.getParentPresenter(), mQuestion, 2));
        add(new ClickBinder(mQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is always enabled here, and parentPost goes straight to the launch with
                // no category check.
                QuestionDetailActivity.launch(view.getContext(), postPresenter.getPost().parentPost);
            }
        }));
    }

}
