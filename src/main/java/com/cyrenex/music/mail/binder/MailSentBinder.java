/*
 * Binds one sent-mail row to its PostPresenter. It shows the recipient's name and avatar, the last
 * message summary and the created time. A tap opens the mail detail screen and a long press offers
 * deletion. Each display update runs from a presenter property listener rather than being read
 * once. A successful delete is broadcast as an event on the default EventBus.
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
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PostCreatedTimeBinder;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.event.PostDeletedEvent;

import org.greenrobot.eventbus.EventBus;

public class MailSentBinder extends CompositeBinder {

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.last_message)
    TextView lastMessage;

    @BindView(R.id.message_time)
    TextView time;

    public MailSentBinder(final PostPresenter presenter, final View view) {
        // The view fields must be bound before any listener below can fire and write to them.
        ButterKnife.bind(this, view);

        presenter.addPropertyChangeListener("replyToUser", new PropertyListener() {
            @Override
            public void propertyChanged() {
                User user = presenter.getReplyToUser();
                // When the reply-to user is null, the previous name and avatar stay on screen
                // rather than being cleared.
                if (user != null) {
                    name.setText(user.name);
                    avatar.setImageURI(user.avatar);
                }
            }
        });

        presenter.addPropertyChangeListener("lastMessageSummary", new PropertyListener() {
            @Override
            public void propertyChanged() {
                lastMessage.setText(presenter.getLastMessageSummary());
            }
        });

        // Child binders added here are managed by CompositeBinder, so their bind and unbind follow
        // this binder's own.
        add(new PostCreatedTimeBinder(presenter, time));

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is read from the presenter when the tap happens, so a rebound row opens
                // its current post.
                MailDetailActivity.startMailDetail(v.getContext(), presenter.getPost());
            }
        }));

        add(new PostLongClickBinder(this, view, presenter));

        presenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The event is posted only when the flag is true, so a false value after a failed
                // delete is ignored.
                if (presenter.getDeleteSuccess()) {
                    EventBus.getDefault().post(new PostDeletedEvent(presenter.getPost()));
                }
            }
        });
    }
}
