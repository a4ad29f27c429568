/*
 * Binds a hot-collected audio music post row. Child binders set the time, avatar and like state.
 * The status area asks the floating player service to play this post. Three listeners on the
 * post's audioPresenter keep the status icon, duration and title in step with playback. The avatar
 * opens the author's profile, and a tap on the rest of the row opens the post detail.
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
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;

public class HotCollectedAudioMusicPostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.liked)
    ImageView mLiked;
    @BindView(R.id.status_container)
    View mStatusContainer;
    @BindView(R.id.status)
    ImageView mStatus;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.title)
    TextView mTitle;

    public HotCollectedAudioMusicPostBinder(PostPresenter presenter, View view, AudioFeedType feedType) {
        ButterKnife.bind(this, view);

        add(new PostCreatedTimeBinder(presenter, mTime));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new LikedBinder(presenter, mLiked));

        add(new ClickBinder(mStatusContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the feed type's value, the author's id and the post id; the
                // service works out what to play from those three values.
                MusicAudioFloatingPlayService.getInstance().play(new AudioPlayRequest(feedType.value, presenter.userPresenter.getId(), presenter.getId()));
            }
        }));

        // These three listeners are attached straight to audioPresenter rather than added as child
        // binders.
        presenter.audioPresenter.addPropertyChangeListener("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                switch (presenter.audioPresenter.getPlayStatus()) {
                    case Playing:
                        // setImageResource installs a new AnimationDrawable, and an
                        // AnimationDrawable does not run until start() is called, so each switch
                        // to Playing starts its own animation.
                        mStatus.setImageResource(R.drawable.animate_audio_playing);
                        AnimationDrawable go = (AnimationDrawable) mStatus.getDrawable();
                        go.start();
                        break;
                    // Every status other than Playing, including paused or stopped, shows the
                    // static music icon.
                    default:
                        mStatus.setImageResource(R.drawable.ic_audio_music);
                        break;
                }
            }
        });
        presenter.audioPresenter.addPropertyChangeListener("actualDuration", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mDuration.setText(CommonUtils.formatDuration(presenter.audioPresenter.getActualDuration()));
            }
        });
        presenter.audioPresenter.addPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // TextUtils.isEmpty is true for both null and "", so either value hides the title
                // view entirely rather than leaving an empty line.
                String title = presenter.audioPresenter.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(title);
                } else {
                    mTitle.setVisibility(View.GONE);
                }
            }
        });

        // Only the avatar is passed here, so unlike the guide rows, the time and title do not open
        // the profile.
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
    }
}
