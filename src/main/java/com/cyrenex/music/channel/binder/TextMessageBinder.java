/*
 * Binds one plain text message row. Shared info, time, status, long-click and avatar binders cover
 * the common parts. A tap on the avatar opens the profile of the list presenter's user, and a
 * "text" change listener copies the message text into the row.
 */
package com.cyrenex.music.channel.binder;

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
import com.cyrenex.music.profile.ProfileActivity;

public class TextMessageBinder extends CompositeBinder {
    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.sendStatus)
    FrameLayout mSendStatus;

    public TextMessageBinder(final ChannelMessagesPresenter messagesPresenter,
            final ChannelMessagePresenter messagePresenter, View view) {
        // Must come before the add calls, because they receive the fields that this call fills.
        ButterKnife.bind(this, view);

        add(new ChannelMessageInfoBinder(messagesPresenter, messagePresenter, mDate));
        add(new ChannelMessageTimeBinder(messagePresenter, mTime));
        add(new ChannelMessageStatusBinder(messagesPresenter, messagePresenter, mSendStatus));
        // Long-press is bound to the whole row rather than only the text view.
        add(new MessageLongClickBinder(messagesPresenter, messagePresenter, view));
        add(new AvatarBinder(messagesPresenter.userPresenter, mAvatar, false, true));
        add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), messagesPresenter.userPresenter.getUser());
            }
        }));
        // Set directly on the message presenter, so the text view follows every "text" change it
        // reports, showing the string from getText unchanged.
        messagePresenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mText.setText(messagePresenter.getText());
            }
        });
    }
}
