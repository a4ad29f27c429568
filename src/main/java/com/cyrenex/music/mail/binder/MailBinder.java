/*
 * Binds one mail row of a list to its per-row PostPresenter. Sub-binders fill the name, avatar and
 * time. Property listeners on the presenter keep the last message, sender and unread marker in
 * step. A tap marks the mail read through the list presenter, then opens the mail detail screen. A
 * long press offers a delete menu. When the presenter reports a successful delete, a
 * PostDeletedEvent is posted on the default EventBus so other screens can react.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PostCreatedTimeBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import org.greenrobot.eventbus.EventBus;

public class MailBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.last_message)
    TextView lastMessage;
    @BindView(R.id.message_time)
    TextView time;
    @BindView(R.id.from)
    TextView from;
    @BindView(R.id.unread_num)
    View unread;

    public MailBinder(PostsPresenter presenter, PostPresenter postPresenter, View view) {
        // Must run first: the sub-binders below receive name, avatar and time as constructor
        // arguments, and these would be null before the fields are bound.
        ButterKnife.bind(this, view);
        add(new UserNameBinder(postPresenter.userPresenter, name));
        add(new AvatarBinder(postPresenter.userPresenter, avatar, false, false));
        postPresenter.addPropertyChangeListener("lastMessageSummary", new PropertyListener() {
            @Override
            public void propertyChanged() {
                lastMessage.setText(postPresenter.getLastMessageSummary());
            }
        });

        postPresenter.addPropertyChangeListener("from", new PropertyListener() {
            @Override
            public void propertyChanged() {
                from.setText(postPresenter.getFrom());
            }
        });

        add(new PostCreatedTimeBinder(postPresenter, time));

        postPresenter.addPropertyChangeListener("read", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // INVISIBLE rather than GONE keeps the marker's space in the row, so the layout
                // does not shift when a mail is read.
                unread.setVisibility(postPresenter.getRead() ? View.INVISIBLE : View.VISIBLE);
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Post post = postPresenter.getPost();
                // The presenter may not hold a post yet, for example before data arrives. In that
                // case the tap is ignored rather than opening an empty detail.
                if (post == null) {
                    return;
                }

                // Only unread mails trigger a markRead call. Opening an already read mail goes
                // straight to the detail screen.
                if (!post.read) {
                    presenter.markRead(postPresenter.getPost().getItemId());
                }
                MailDetailActivity.startMailDetail(v.getContext(),
                        postPresenter.getPost());
            }
        }));

        add(new LongClickBinder(this, view, postPresenter));

        postPresenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The listener fires on any change of deleteSuccess, so a change to false must not
                // post the event.
                if (postPresenter.getDeleteSuccess()) {
                    EventBus.getDefault().post(new PostDeletedEvent(postPresenter.getPost()));
                }
            }
        });
    }
}
