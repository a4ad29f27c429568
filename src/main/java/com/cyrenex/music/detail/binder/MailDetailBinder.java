/*
 * Binds a mail post's detail screen to a PostPresenter. The constructor first resolves the
 * layout's views, then adds child binders for image, avatar, name, text, toolbar and time, and
 * click binders for playback, report menu, like, echo and profile. Three presenter property
 * listeners, for from, post and liked, update visibility and the like icon directly.
 * AudioPlaybackBinder carries the shared player's events back to the presenter while bound.
 */
package com.cyrenex.music.detail.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AudioPlayStatusBinder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.binder.PostCreatedTimeBinder;
import com.cyrenex.music.binder.PostImageBinder;
import com.cyrenex.music.binder.PostTextBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.channel.binder.AudioMessageWidthBinder;
import com.cyrenex.music.detail.MailDetailFragment;
import com.cyrenex.music.mail.MailEditActivity;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

public class MailDetailBinder extends CompositeBinder {

    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.pic_container)
    View mPicContainer;
    @BindView(R.id.from)
    TextView mFrom;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.like)
    TextView mLiked;
    @BindView(R.id.bottom_bar)
    View mBottomBar;
    @BindView(R.id.like_image)
    ImageView mLikeImage;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.audio_voice)
    ImageView mAudioVoice;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content_container)
    ViewGroup mContentContainer;
    @BindView(R.id.audio_container)
    ViewGroup mAudioContainer;
    @BindView(R.id.menu)
    View mMenu;
    @BindView(R.id.echo_image)
    View mEchoImage;
    @BindView(R.id.echo)
    View mEcho;
    @BindView(R.id.echo_container)
    View mechoContainer;

    public MailDetailBinder(final MailDetailFragment fragment, final PostPresenter presenter, View root) {
        // Views must be bound first: every binder added below captures these fields when it is
        // built, and they would all be null before this call.
        ButterKnife.bind(this, root);
        add(new PostImageBinder(mPicContainer, presenter));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, true, false));
        add(new UserNameBinder(presenter.userPresenter, mName));
        add(new PostTextBinder(presenter, mContent, 1000, mContent));
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new PostCreatedTimeBinder(presenter, mTime));

        add(new ClickBinder(mAudioContainer, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Post post = presenter.getPost();
                // The post may not have loaded yet; a tap before then does nothing.
                if (post == null) {
                    return;
                }
                AudioFeed feed = new AudioFeed(post.owner, post.audio);
                feed.actionPage = AudioFeedType.Unknown.value;
                // The item id serves as the feed's action parameter and is passed twice more to
                // playFeed, alongside the presenter id and its current audio.
                feed.actionParam = post.getItemId();
                AudioMediaPlayer.getInstance().playFeed(feed, AudioFeedType.MailAudio.value, post.getItemId(), post.getItemId(), presenter.getId(), presenter.audioPresenter.getAudio());
            }
        }));
        // The report menu gets the fragment for its dialog context and the presenter for the
        // report call.
        add(new ClickBinder(mMenu, new ReportMenuClickListener(this, fragment, presenter)));

        presenter.addPropertyChangeListener("from", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String from = presenter.getFrom();
                // Both an empty and a null sender hide the line instead of showing blank text.
                if (TextUtils.isEmpty(from)) {
                    mFrom.setVisibility(View.GONE);
                } else {
                    mFrom.setVisibility(View.VISIBLE);
                    mFrom.setText(from);
                }
            }
        });
        // One listener is shared by the like text and its icon.
        add(new MultiClickBinder(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Like only: a tap when the post is already liked does nothing, so this screen
                // offers no unlike.
                if (!presenter.getLiked()) {
                    presenter.like();
                }
            }
        }, mLiked, mLikeImage));
        add(new MultiClickBinder(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the mail editor seeded with this post.
                MailEditActivity.startWithPost(v.getContext(), presenter.getPost(), false, true);
            }
        }, mEcho, mEchoImage));
        // Duration label width and voice icon state follow the post's audio presenter.
        add(new AudioMessageWidthBinder(mDuration, presenter.audioPresenter));
        add(new AudioPlayStatusBinder(mAudioVoice, presenter.audioPresenter));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile opens from either the avatar or the name, but only once the user is
                // loaded.
                if (presenter.userPresenter.getUser() == null) {
                    return;
                }
                ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar, mName));
        presenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Own posts hide the report menu and the bottom bar; other posts show both.
                if (presenter.userPresenter.getIsMine()) {
                    mMenu.setVisibility(View.GONE);
                    mBottomBar.setVisibility(View.GONE);
                } else {
                    mMenu.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                }
                // Exactly one of the audio container and the text container is shown, chosen by
                // whether the post carries audio.
                boolean isAudio = presenter.getPost().audio != null;
                if (isAudio) {
                    mAudioContainer.setVisibility(View.VISIBLE);
                    mContentContainer.setVisibility(View.GONE);
                } else {
                    mAudioContainer.setVisibility(View.GONE);
                    mContentContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Keeps the presenter's audio state in step with the shared player while this binder is
        // bound.
        add(new AudioPlaybackBinder(this, presenter));
        presenter.addPropertyChangeListener("liked", new PropertyListener() {

            @Override
            public void propertyChanged() {
                boolean liked = presenter.getLiked();
                // The icon swaps between the liked and unliked drawables each time the liked flag
                // changes.
                mLikeImage.setImageResource(liked ? R.drawable.ic_mail_liked : R.drawable.ic_mail_like);
            }
        });
    }

}
