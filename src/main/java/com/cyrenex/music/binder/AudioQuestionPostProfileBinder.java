/*
 * Wires one audio answer row on a profile page. The audio bubble plays with the
 * PersonalQuestionAudio feed type, and the question text is taken from the parent post, capped at
 * two lines. A question tap opens the parent question, while a tap on the rest of the row opens
 * the post detail. The day, month and topping views come from a binder that also reads the list
 * presenter. A deleteSuccess listener posts a PostDeletedEvent on the default EventBus.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class AudioQuestionPostProfileBinder extends CompositeBinder {
    @BindView(R.id.audio_container)
    View mContainer;
    @BindView(R.id.day)
    TextView mDay;
    @BindView(R.id.liked)
    ImageView mLiked;
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.topping)
    TextView mTopping;

    public AudioQuestionPostProfileBinder(PostsPresenter postsPresenter, final PostPresenter postPresenter, View view) {
        ButterKnife.bind(this, view);
        // PersonalQuestionAudio is not AudioQuestion, so playback does not require a parent post
        // and passes the owner id instead.
        add(new AudioPostAudioBinder(this.mContainer, postPresenter, AudioFeedType.PersonalQuestionAudio));
        add(new PostQuestionTextBinder(postPresenter.getParentPresenter(), this.mQuestion, 2));
        add(new ClickBinder(this.mQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionDetailActivity.launch(view.getContext(), postPresenter.getPost().parentPost);
            }
        }));
        add(new PostCreatedTimeBinder(postPresenter, this.mTime));
        // This is the only binder given postsPresenter, which it uses together with the post
        // presenter to fill the day, month and topping views.
        add(new PostToppingTimeBinder(postsPresenter, postPresenter, this.mDay, this.mMonth, this.mTopping));
        add(new LikedBinder(postPresenter, this.mLiked));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailActivity.startWithPost(view.getContext(), postPresenter.getPost());
            }
        }));
        // Any change of deleteSuccess reaches this listener, but only a true value posts the event
        // with the presenter's Post.
        postPresenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (postPresenter.getDeleteSuccess()) {
                    EventBus.getDefault().post(new PostDeletedEvent(postPresenter.getPost()));
                }
            }
        });
    }
}
