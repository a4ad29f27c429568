/*
 * Binds one ConversationPresenter to an inbox row. Each add call ties a property name to a
 * listener that reads that one value back from the presenter and updates one view. So the names
 * must match the properties the presenter reports as changed, or that view is never updated. The
 * click handler reads the presenter at tap time, not at bind time.
 */
package com.tencent.qcloud.timchat.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qcloud.timchat.presenter.ConversationPresenter;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.timchat.utils.TimeUtil;

/**
 * One inbox row: avatar, name, last message, time, unread count and the playing mark. A tap marks
 * the conversation read and opens the chat once the user is known.
 */
public class ConversationBinder extends PresenterBinder<ConversationPresenter> {
    final ConversationsPresenter conversationsPresenter;

    public ConversationBinder(final ConversationPresenter presenter, ConversationsPresenter conversationsPresenter, View view) {
        super(presenter);
        this.conversationsPresenter = conversationsPresenter;
        // Views are looked up once, and the listeners capture them as finals.
        final SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
        final TextView name = (TextView) view.findViewById(R.id.name);
        final TextView lastMessage = (TextView) view.findViewById(R.id.content);
        final TextView time = (TextView) view.findViewById(R.id.time);
        final TextView unread = (TextView) view.findViewById(R.id.unread_num);
        final View playing = view.findViewById(R.id.playing);

        add("avatar", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String url = presenter.getAvatar();
                // A null or empty URL shows the placeholder avatar instead of loading anything.
                if (TextUtils.isEmpty(url)) {
                    avatar.setImageResource(R.drawable.ic_avatar_null);
                } else {
                    avatar.setImageURI(url);
                }
            }
        });
        add("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                name.setText(presenter.getName());
            }
        });
        add("lastMessageSummary", new PropertyListener() {
            @Override
            public void propertyChanged() {
                lastMessage.setText(presenter.getLastMessageSummary());
            }
        });
        add("lastMessageTime", new PropertyListener() {
            @Override
            public void propertyChanged() {
                long seconds = presenter.getLastMessageTime();
                // A time of zero or less leaves the time blank; positive values are seconds passed
                // to TimeUtil.getTimeStr.
                time.setText(seconds > 0 ? TimeUtil.getTimeStr(seconds) : "");
            }
        });
        add("unreadNum", new PropertyListener() {
            @Override
            public void propertyChanged() {
                long count = presenter.getUnreadNum();
                // Example: a count of 0 hides the badge, 7 shows "7" and 150 shows "99+". The text
                // is set even while hidden, so it is current when the badge shows again.
                unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                unread.setText(count > 99 ? "99+" : String.valueOf(count));
            }
        });
        add("playing", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The playing mark follows presenter.getPlaying on every change of the "playing"
                // property.
                playing.setVisibility(presenter.getPlaying() ? View.VISIBLE : View.GONE);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is loaded by the row presenter; before that the row cannot open a chat.
                if (presenter.getUser() == null) {
                    return;
                }
                // readMessages runs before navToChat, so the conversation is marked read before
                // the chat screen is started.
                presenter.readMessages();
                // The chat opens with the conversation type and user taken from the presenter at
                // the moment of the tap.
                ChatActivity.navToChat(v.getContext(), presenter.getType(), presenter.getUser());
            }
        });
    }

}
