/*
 * Shows one answer feed for a question Post. It picks the feed source from the "postType" flag set
 * by QuestionDetailPagerAdapter and hands that source, with the post, to QuestionPostsPresenter.
 */
package com.cyrenex.music.question;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.feed.CommentFeedSource;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.feed.StaredCommentFeedSource;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.question.binder.QuestionPostsBinder;
import com.cyrenex.music.question.presenter.QuestionPostsPresenter;

public class QuestionPostsFragment extends BindingFragment {

    QuestionPostsPresenter presenter;

    @Override
    protected void prepareBinder(View container, CompositeBinder binder) {
        Post post = getArguments().getParcelable("postId");
        // A missing flag defaults to false, which selects CommentFeedSource rather than
        // StaredCommentFeedSource.
        boolean postType = getArguments().getBoolean("postType", false);
        // With no post the host activity is finished and presenter stays null, which
        // updatePresenters checks before loading.
        if (post == null) {
            getActivity().finish();
            return;
        }
        // Both feed sources are keyed by the question's post id (a QuestionPost's item id is its
        // latest answer's).
        PageLoader loader = postType ?
                new StaredCommentFeedSource(post.postId) :
                new CommentFeedSource(post.postId);

        // The presenter gets both the post and the chosen loader, so each tab's feed is fixed when
        // the fragment is built.
        presenter = new QuestionPostsPresenter(post, loader);
        binder.add(new QuestionPostsBinder(this, presenter, container));
    }

    @Override
    protected void updatePresenters() {
        if (presenter != null)
            presenter.load();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_question_post;
    }
}
