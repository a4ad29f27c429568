/*
 * Wires one audio post row in a category list. The bound views get child binders for the user
 * name, creation time, avatar and liked state, plus click handlers. Tapping the status area asks
 * the floating play service to play this post, tapping the avatar opens the poster's profile, and
 * tapping the rest of the row opens the post detail. Listeners on the post's audio presenter keep
 * the status icon, duration text and title in step with its playStatus, actualDuration and title
 * properties.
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

public class AudioMusicCategoryPostBinder extends CompositeBinder {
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

    public AudioMusicCategoryPostBinder(final PostPresenter postPresenter, View view, final AudioFeedType audioFeedType) {
        // Binding has to come first, because every binder and listener added below reads the view
        // fields, and those stay null until this call fills them.
        ButterKnife.bind(this, view);
        add(new UserNameBinder(postPresenter.userPresenter, mName));
        add(new PostCreatedTimeBinder(postPresenter, mTime));
        add(new AvatarBinder(postPresenter.userPresenter, mAvatar, false, false));
        add(new LikedBinder(postPresenter, mLiked));
        add(new ClickBinder(this.mStatusContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play request is built from the feed type's value, the poster's id and the
                // post id, in that order, on each tap.
                MusicAudioFloatingPlayService.getInstance().play(new AudioPlayRequest(audioFeedType.value, postPresenter.userPresenter.getId(), postPresenter.getId()));
            }
        }));
        postPresenter.audioPresenter.addPropertyChangeListener("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Only the play status constant with ordinal 0 shows the animated drawable. Every
                // other status shows the static music icon and returns early, so reordering that
                // enum would change which state animates.
                if (postPresenter.audioPresenter.getPlayStatus().ordinal() != 0) {
                    AudioMusicCategoryPostBinder.this.mStatus.setImageResource(R.drawable.ic_audio_music);
                    return;
                }
                // The drawable must be set before getDrawable is read. The cast on the next line
                // only holds while animate_audio_playing is an animation drawable.
                AudioMusicCategoryPostBinder.this.mStatus.setImageResource(R.drawable.animate_audio_playing);
                ((AnimationDrawable) AudioMusicCategoryPostBinder.this.mStatus.getDrawable()).start();
            }
        });
        postPresenter.audioPresenter.addPropertyChangeListener("actualDuration", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The raw actualDuration value goes through CommonUtils.formatDuration each time
                // it changes, so the text always shows the latest value.
                AudioMusicCategoryPostBinder.this.mDuration.setText(CommonUtils.formatDuration(postPresenter.audioPresenter.getActualDuration()));
            }
        });
        postPresenter.audioPresenter.addPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String title = postPresenter.audioPresenter.getTitle();
                // A null or empty title hides the view instead of leaving a blank line. A later
                // non-empty title makes it visible again before the text is set.
                if (TextUtils.isEmpty(title)) {
                    AudioMusicCategoryPostBinder.this.mTitle.setVisibility(View.GONE);
                    return;
                }
                AudioMusicCategoryPostBinder.this.mTitle.setVisibility(View.VISIBLE);
                AudioMusicCategoryPostBinder.this.mTitle.setText(title);
            }
        });
        // Only the avatar gets the profile click here. The name view is bound for text but does
        // not open the profile.
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.start(view.getContext(), postPresenter.userPresenter.getUser());
            }
        }, this.mAvatar));
        // The handler sits on the root row view, so taps outside the separately handled status
        // area and avatar open the post detail.
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailActivity.startWithPost(view.getContext(), postPresenter.getPost());
            }
        }));
    }
}
