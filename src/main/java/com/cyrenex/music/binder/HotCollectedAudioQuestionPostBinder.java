/*
 * Binds a hot-collected audio answer to a question. It sets time, avatar and like state, shows the
 * parent question's text, and mounts an audio player tagged with the HotCollected feed type. A tap
 * on the avatar opens the profile, a tap on the question opens the parent question, and a tap
 * anywhere else opens the answer's own detail.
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
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.question.QuestionDetailActivity;

public class HotCollectedAudioQuestionPostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.liked)
    ImageView mLiked;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.audio_container)
    View mContainer;

    public HotCollectedAudioQuestionPostBinder(PostPresenter presenter, View view) {
        ButterKnife.bind(this, view);

        add(new PostCreatedTimeBinder(presenter, mTime));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new LikedBinder(presenter, mLiked));

        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar));

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.startWithPost(v.getContext(), presenter.getPost());
            }
        }));
        // The question text comes from the parent post's presenter, not from this answer's
        // presenter.
        add(new PostQuestionTextBinder(presenter.getParentPresenter(), mQuestion, 2));
        add(new AudioPostAudioBinder(mContainer, presenter, AudioFeedType.HotCollected));
        // Opens QuestionDetailActivity with the parent post, while the row click above opens
        // DetailActivity with this answer post.
        add(new ClickBinder(mQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDetailActivity.launch(v.getContext(), presenter.getPost().parentPost);
            }
        }));
    }
}
