/*
 * Binds one audio music post in a personal list. Time and like state come from child binders.
 * Title, duration and the play-status icon come from listeners on the post's audioPresenter. Each
 * listener is registered and then called once, so the row is filled before any change arrives.
 * Tapping the status area asks the floating play service to play this post, identified by a feed
 * type, the author's id and the post id.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.AudioPlayRequest;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;

public class PersonalAudioMusicPostBinder extends CompositeBinder {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.liked)
    ImageView mLiked;
    @BindView(R.id.status_container)
    View mStatusContainer;
    @BindView(R.id.status)
    ImageView mStatus;

    public PersonalAudioMusicPostBinder(final PostPresenter presenter, View itemView, PostBinderConfig postBinderConfig) {
        ButterKnife.bind(this, itemView);
        add(new PostCreatedTimeBinder(presenter, mTime, postBinderConfig.showLastStarredTime));
        add(new LikedBinder(presenter, mLiked));

        add(new ClickBinder(mStatusContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicAudioFloatingPlayService.getInstance()
                    .play(new AudioPlayRequest(AudioFeedType.PersonalMusicAudio.value,
                        presenter.userPresenter.getId(),
                        presenter.getId()));
            }
        }));
        PropertyListener playStatusListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Play status is compared by ordinal, so only the enum constant declared first
                // animates. Reordering the enum changes which status shows the animation. The cast
                // requires animate_audio_playing to load as an AnimationDrawable.
                if (presenter.audioPresenter.getPlayStatus().ordinal() == 0) {
                    mStatus.setImageResource(R.drawable.animate_audio_playing);
                    ((AnimationDrawable)mStatus.getDrawable()).start();
                } else {
                    mStatus.setImageResource(R.drawable.ic_audio_music);
                }
            }
        };
        presenter.audioPresenter.addPropertyChangeListener("playStatus", playStatusListener);
        playStatusListener.propertyChanged();
        PropertyListener titleListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                String title = presenter.audioPresenter.getTitle();
                // An empty or null title hides the view instead of leaving a blank line.
                if (TextUtils.isEmpty(title)) {
                    mTitle.setVisibility(View.GONE);
                } else {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(title);
                }
            }
        };
        presenter.audioPresenter.addPropertyChangeListener("title", titleListener);
        titleListener.propertyChanged();
        PropertyListener durationListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The text is refreshed on every actualDuration change, formatted by
                // CommonUtils.formatDuration.
                mDuration.setText(CommonUtils.formatDuration(presenter.audioPresenter.getActualDuration()));
            }
        };
        presenter.audioPresenter.addPropertyChangeListener("actualDuration", durationListener);
        durationListener.propertyChanged();

        // When postClickable is false the row itself gets no click binder from this class. Only
        // the status area then starts anything.
        if (postBinderConfig.postClickable) {
            add(new ClickBinder(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailActivity.startWithPost(v.getContext(), presenter.getPost());
                }
            }));
        }
    }
}
