/*
 * Wires one answer row under an audio question. It adds time, avatar and liked binders, and, as
 * PostBinderConfig allows, the name, profile taps and a row tap opening the post detail. The
 * question text comes from the parent post's presenter, cut to questionLines lines. The audio
 * container gets an AudioPostAudioBinder with the AudioQuestion feed type. An optional question
 * tap opens the parent question's detail.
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
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.question.QuestionDetailActivity;

public class AudioQuestionPostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.audio_container)
    View mContainer;
    @BindView(R.id.liked)
    ImageView mLiked;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.time)
    TextView mTime;

    public AudioQuestionPostBinder(final PostPresenter postPresenter, View view, PostBinderConfig postBinderConfig, boolean questionClickable, int questionLines, int position) {
        ButterKnife.bind(this, view);
        add(new PostCreatedTimeBinder(postPresenter, this.mTime, postBinderConfig.showLastStarredTime));
        add(new AvatarBinder(postPresenter.userPresenter, this.mAvatar, false, false));
        add(new LikedBinder(postPresenter, this.mLiked));
        // With showProfile off, the name is hidden and has no name binder. enableProfile may still
        // make that hidden view clickable.
        if (postBinderConfig.showProfile) {
            this.mName.setVisibility(View.VISIBLE);
            add(new PostNameBinder(postPresenter, this.mName));
        } else {
            this.mName.setVisibility(View.GONE);
        }
        if (postBinderConfig.enableProfile) {
            add(new MultiClickBinder(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileActivity.start(view.getContext(), postPresenter.userPresenter.getUser());
                }
            }, this.mAvatar, this.mName));
        }
        if (postBinderConfig.postClickable) {
            add(new ClickBinder(view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailActivity.startWithPost(view.getContext(), postPresenter.getPost());
                }
            }));
        }
        // The question text binds to getParentPresenter, not to this post, so it shows the
        // question this post answers. questionLines caps its displayed lines.
        add(new PostQuestionTextBinder(postPresenter.getParentPresenter(), this.mQuestion, questionLines));
        // Using AudioQuestion here means playback in the bubble needs a parentPost, whose item id
        // is passed to the player.
        add(new AudioPostAudioBinder(this.mContainer, postPresenter, AudioFeedType.AudioQuestion));
        // When questionClickable is set, the question view gets its own handler. That handler
        // opens the parent post in QuestionDetailActivity instead of the post detail.
        if (questionClickable) {
            add(new ClickBinder(this.mQuestion, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionDetailActivity.launch(view.getContext(), postPresenter.getPost().parentPost);
                }
            }));
        }
    }
}
