/*
 * Builds the card for a collected post that answers a question. ButterKnife fills six view fields
 * from source, then child binders are added for the question text and for the answer's images,
 * star count, text, avatar and liked mark. The question text is drawn from the parent post's
 * presenter. There are three tap targets, each leading to a different screen: the question opens
 * the question's detail, the avatar opens the answerer's profile, and the rest of the card opens
 * the answer's own detail.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.question.QuestionDetailActivity;

public class HotCollectedQuestionPostBinder extends CompositeBinder {
    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.content)
    TextView mContent;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.liked)
    ImageView mLiked;

    @BindView(R.id.pic_container)
    View mPicContainer;

    @BindView(R.id.question)
    TextView mQuestion;

    public HotCollectedQuestionPostBinder(final PostPresenter presenter, View source) {
        ButterKnife.bind(this, source);

        // Reads from getParentPresenter rather than presenter, so this line shows the parent post
        // and not this answer.
        add(new PostQuestionTextBinder(presenter.getParentPresenter(), mQuestion, 2));
        add(new ClickBinder(mQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPost().parentPost is read when the tap happens, so it follows whatever post
                // the presenter holds at that moment.
                QuestionDetailActivity.launch(view.getContext(), presenter.getPost().parentPost);
            }
        }));
        add(new PostImageBinder(mPicContainer, presenter));
        add(new PostStarCountBinder(presenter, mTime));
        add(new PostTextBinder(presenter, mContent, 2, source));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new LikedBinder(presenter, mLiked));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.start(view.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar));
        add(new ClickBinder(source, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailActivity.startWithPost(view.getContext(), presenter.getPost());
            }
        }));
    }
}
