/*
 * Binds a discover-list question card that may carry an audio answer: the question text, a
 * playable audio block, and a reply-count line that falls back to a new-question marker. Property
 * listeners on the QuestionPresenter toggle the audio block on audioSummary and recompute the
 * count line on answerCount. Child binders for text, audio width and play status are added to the
 * composite. When a User is given, clicks open that user's answers and counts use the user's
 * answer count; otherwise the question detail page and total count are used. Tapping the audio
 * block hands the latest answer to the shared AudioMediaPlayer.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.channel.binder.AudioMessageWidthBinder;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.QuestionPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;
import com.cyrenex.music.question.QuestionUserAnswersActivity;

public class DiscoverAudioQuestionBinder extends CompositeBinder {

    @BindView(R.id.audio_container)
    View mContainer;

    @BindView(R.id.duration)
    TextView mDuration;

    @BindView(R.id.audio_voice)
    ImageView mAudioVoice;


    @BindView(R.id.question)
    TextView question;


    @BindView(R.id.count_summary)
    TextView countSummary;
    @BindView(R.id.new_question)
    View newQuestion;

    public DiscoverAudioQuestionBinder(final QuestionPresenter questionPresenter, View view, final User user) {
        // Views must be bound before any child binder or listener below reads them.
        ButterKnife.bind(this, view);
		add(new PostQuestionTextBinder(questionPresenter, question, 0));
        questionPresenter.addPropertyChangeListener("audioSummary", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The audio block is hidden whenever there is no audio summary to play.
                if (questionPresenter.getAudioSummary() == null) {
                    mContainer.setVisibility(View.GONE);
                } else {
                    mContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user != null) {
                    QuestionUserAnswersActivity.launch(view.getContext(), questionPresenter.getPost(), user);
                } else {
                    QuestionDetailActivity.launch(view.getContext(), questionPresenter.getPost());
                }
            }
        }));

		questionPresenter.addPropertyChangeListener("answerCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // With a user, the per-user count replaces the total; e.g. a total of 5 but a user
                // count of 0 takes the zero branch below.
                int answerCount = questionPresenter.getAnswerCount();
                if (user != null) {
                    answerCount = questionPresenter.getUserAnswerCount();
                }
                if (answerCount > 0) {
                    countSummary.setVisibility(View.VISIBLE);
                    newQuestion.setVisibility(View.GONE);
                    countSummary.setText(countSummary.getResources().getString(R.string.count_reply, answerCount));
                } else {
                    // Zero replies: a question created today shows the new-question marker instead
                    // of the count, and an older one shows the no-reply text.
                    if (TimeFormatter.isToday(questionPresenter.getCreatedTimeMillis())) {
                        countSummary.setVisibility(View.GONE);
                        newQuestion.setVisibility(View.VISIBLE);
                    } else {
                        countSummary.setVisibility(View.VISIBLE);
                        newQuestion.setVisibility(View.GONE);
                        countSummary.setText(R.string.no_reply);
                    }
                }
            }
        });
        add(new ClickBinder(mContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no post or the question has no latest answer. The
                // cast assumes the presenter's post is a QuestionPost.
                if (questionPresenter.getPost() == null) return;
                QuestionPost questionPost = (QuestionPost) questionPresenter.getPost();
                Post post = questionPost.latestPost;
                if(post == null) return;
                // The feed is built from the latest answer's owner and audio. It is tagged with
                // the AudioQuestion page value and that answer's item id.
                AudioFeed feed = new AudioFeed(post.owner, post.audio);
                feed.actionPage = AudioFeedType.AudioQuestion.value;
                feed.actionParam = questionPost.latestPost.getItemId();
                // Playback is keyed by the question's post id, the latest answer's item id and the
                // presenter id as a string, with the audio presenter's current audio.
                AudioMediaPlayer
                        .getInstance()
                        .playFeed(feed, AudioFeedType.AudioQuestion.value, questionPost.postId, questionPost.latestPost.getItemId(), String.valueOf(questionPresenter.getId()),questionPresenter.audioPresenter.getAudio());
            }
        }));
        // The duration view's width and the voice icon's play state both follow
        // questionPresenter.audioPresenter.
        add(new AudioMessageWidthBinder(mDuration, questionPresenter.audioPresenter));
        add(new AudioPlayStatusBinder(mAudioVoice, questionPresenter.audioPresenter));
    }
}
