/*
 * Binds one row that shares a post into the channel. Date, time, send status, avatar and long
 * click come from common child binders, while this class sets the type label and summary text from
 * the message's Post and decides what a tap does. The "text" listener picks a label and text by
 * postCategory, and questionCategory further splits category 11. A tap on a category 2 post goes
 * to the FM player; a tap on any other category opens the post's detail page.
 */
package com.cyrenex.music.channel.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.PlaylistRefreshEvent;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.service.MusicServiceManager;

import app.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PostMessageBinder extends CompositeBinder {
    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.type)
    TextView mType;

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.sendStatus)
    FrameLayout mSendStatus;

    public PostMessageBinder(final ChannelMessagesPresenter messagesPresenter,
            final ChannelMessagePresenter messagePresenter, View view) {
        ButterKnife.bind(this, view);
        add(new ChannelMessageInfoBinder(messagesPresenter, messagePresenter, mDate));
        add(new ChannelMessageTimeBinder(messagePresenter, mTime));
        add(new ChannelMessageStatusBinder(messagesPresenter, messagePresenter, mSendStatus));
        // Long-press is bound to the whole row, unlike image rows, where only the picture takes
        // it.
        add(new MessageLongClickBinder(messagesPresenter, messagePresenter, view));
        add(new AvatarBinder(messagesPresenter.userPresenter, mAvatar, false, true));
        add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), messagesPresenter.userPresenter.getUser());
            }
        }));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Post post = messagePresenter.getPost();
                // A message without a post ignores taps.
                if (post == null) {
                    return;
                }
                // category 2: a collected song, played in the FM instead of opening the detail page
                if (post.postCategory == 2) {
                    // Own posts, and posts missing their song or owner, do nothing on tap; no
                    // detail page opens for them either.
                    if (post.music == null || post.owner == null
                            || messagePresenter.getIsMinePost()) {
                        return;
                    }
                    if (post.music != null) {
                        // If the same song is already playing, the FM is not switched again, but
                        // the playlist refresh below is still posted.
                        if (!MusicServiceManager.getInstance()
                                .isCurrMusicIsPlaying(post.music.toSongInfo())) {
                            // The anchor is the post's owner with a one-song list holding only
                            // post.music.
                            CommonUtils.switchToFm(new Anchor(post.owner, new ArrayList<Song>() {
                                {
                                    add(post.music);
                                }
                            }), false);
                        }
                        EventBus.getDefault()
                                .post(new PlaylistRefreshEvent());
                    }
                } else {
                    // Every category other than 2, including 11 and 12, opens the detail page.
                    DetailActivity.startWithPost(v.getContext(), post);
                }
            }
        }));
        // Registered directly on the message presenter. Each "text" change sets both the label and
        // the summary in one pass.
        messagePresenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = messagePresenter.getPost();
                if (post == null) {
                    mText.setText("");
                    return;
                }
                String type;
                String text;
                // For example, category 2 with music named "Blue" gives the collect_music label
                // and "Blue", while category 12 with a null audio gives collect_audio and "".
                if (post.postCategory == 2) {
                    type = mType.getResources()
                            .getString(R.string.collect_music);
                    text = post.music != null ? post.music.name : "";
                } else if (post.postCategory == 12) {
                    type = mType.getResources()
                            .getString(R.string.collect_audio);
                    text = post.audio != null ? post.audio.title : "";
                } else if (post.postCategory == 11
                        && post.questionCategory == 2) {
                    type = mType.getResources()
                            .getString(R.string.collect_question_post);
                    text = post.parentPost != null ? post.parentPost.text : "";
                } else {
                    // Category 11 with any other questionCategory also lands here. When post.text
                    // is empty, the text is the summary_image string if CommonUtils.isEmpty returns false for
                    // imageList, and "" otherwise.
                    type = mType.getResources()
                            .getString(R.string.collect_post);
                    if (!TextUtils.isEmpty(post.text)) {
                        text = post.text;
                    } else {
                        if (!CommonUtils.isEmpty(
                                post.imageList)) {
                            text = mText.getResources()
                                    .getString(R.string.summary_image);
                        } else {
                            text = "";
                        }
                    }
                }
                mType.setText(type);
                mText.setText(text);
            }
        });
    }
}
