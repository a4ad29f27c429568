/*
 * Wires one audio post row whose look depends on a PostBinderConfig. The time, avatar, liked and
 * play-tap binders are always added, while the name, the profile taps and the detail-opening row
 * tap are each switched by config flags. Listeners on the audio presenter keep the status icon,
 * title and duration current. A listener on the post presenter posts a PostDeletedEvent on the
 * default EventBus once deletion succeeds.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.AudioPlayRequest;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;

import org.greenrobot.eventbus.EventBus;

public class AudioMusicPostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.liked)
    ImageView mLiked;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.status)
    ImageView mStatus;
    @BindView(R.id.status_container)
    View mStatusContainer;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.title)
    TextView mTitle;

    public AudioMusicPostBinder(final PostPresenter postPresenter, View view, PostBinderConfig postBinderConfig, final AudioFeedType audioFeedType) {
        ButterKnife.bind(this, view);
        // showLastStarredTime is passed straight to the time binder, which chooses which timestamp
        // the time view shows.
        add(new PostCreatedTimeBinder(postPresenter, this.mTime, postBinderConfig.showLastStarredTime));
        add(new AvatarBinder(postPresenter.userPresenter, this.mAvatar, false, false));
        add(new LikedBinder(postPresenter, this.mLiked));
        add(new ClickBinder(this.mStatusContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the status area plays the post for the feed type chosen by the caller.
                // The request carries the feed type value, the poster id and the post id.
                MusicAudioFloatingPlayService.getInstance().play(new AudioPlayRequest(audioFeedType.value, postPresenter.userPresenter.getId(), postPresenter.getId()));
            }
        }));
        // With showProfile off, the name is hidden and no name binder is added. enableProfile can
        // still attach a click to the hidden name view below.
        if (postBinderConfig.showProfile) {
            this.mName.setVisibility(View.VISIBLE);
            add(new PostNameBinder(postPresenter, this.mName));
        } else {
            this.mName.setVisibility(View.GONE);
        }
        postPresenter.audioPresenter.addPropertyChangeListener("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Ordinal 0 of the play status selects the animated drawable. Any other status
                // shows the static music icon and returns early.
                if (postPresenter.audioPresenter.getPlayStatus().ordinal() != 0) {
                    AudioMusicPostBinder.this.mStatus.setImageResource(R.drawable.ic_audio_music);
                    return;
                }
                // The animation resource is set before getDrawable is cast and started. Swapping
                // these steps would start the previous drawable, or fail the cast.
                AudioMusicPostBinder.this.mStatus.setImageResource(R.drawable.animate_audio_playing);
                ((AnimationDrawable) AudioMusicPostBinder.this.mStatus.getDrawable()).start();
            }
        });
        postPresenter.audioPresenter.addPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String title = postPresenter.audioPresenter.getTitle();
                // A null or empty title hides the view. A later non-empty title makes it visible
                // again and sets its text.
                if (TextUtils.isEmpty(title)) {
                    AudioMusicPostBinder.this.mTitle.setVisibility(View.GONE);
                    return;
                }
                AudioMusicPostBinder.this.mTitle.setVisibility(View.VISIBLE);
                AudioMusicPostBinder.this.mTitle.setText(title);
            }
        });
        postPresenter.audioPresenter.addPropertyChangeListener("actualDuration", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The duration text is rewritten on every actualDuration change, using
                // CommonUtils.formatDuration.
                AudioMusicPostBinder.this.mDuration.setText(CommonUtils.formatDuration(postPresenter.audioPresenter.getActualDuration()));
            }
        });
        // Profile taps cover both the avatar and the name. Without enableProfile, neither of them
        // opens the profile.
        if (postBinderConfig.enableProfile) {
            add(new MultiClickBinder(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileActivity.start(view.getContext(), postPresenter.userPresenter.getUser());
                }
            }, this.mAvatar, this.mName));
        }
        // When postClickable is false the root view gets no click handler. Only the status area,
        // and the avatar and name if enabled, then react to taps.
        if (postBinderConfig.postClickable) {
            add(new ClickBinder(view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailActivity.startWithPost(view.getContext(), postPresenter.getPost());
                }
            }));
        }
        postPresenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The listener runs on every change of deleteSuccess, but only a true value sends
                // the event, which carries the presenter's Post object.
                if (postPresenter.getDeleteSuccess()) {
                    EventBus.getDefault().post(new PostDeletedEvent(postPresenter.getPost()));
                }
            }
        });
    }
}
