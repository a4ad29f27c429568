/*
 * Extends the shared post card binder with the text of the question a post belongs to. The parent
 * presenter supplies that text, limited to maxLine. When clickEnable is set, a tap on the text
 * opens the question's detail screen.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;

public class QuestionPostBinder extends PostBinder {

    @BindView(R.id.question)
    TextView mQuestion;

    public QuestionPostBinder(final PostPresenter postPresenter, View root, PostBinderConfig config, boolean clickEnable, int maxLine, int menuWeight) {
        super(postPresenter, root, config, menuWeight);
        // Binding runs after the superclass constructor, so mQuestion is usable only from here on.
        ButterKnife.bind(this, root);
        add(new PostQuestionTextBinder(postPresenter.getParentPresenter(), mQuestion, maxLine));
        if (clickEnable) {
            add(new ClickBinder(mQuestion, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Post post = postPresenter.getPost();
                    // Navigation happens only when the post has a parent and that parent's
                    // category is not 13; otherwise the tap does nothing.
                    if (post.parentPost != null && post.parentPost.postCategory != 13) {
                        QuestionDetailActivity.launch(view.getContext(), postPresenter.getPost().parentPost);
                    }
                }
            }));
        }
    }

}
