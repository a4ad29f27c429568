/*
 * Binds a TimMessagePresenter to one chat row, as ChatAdapter does for list rows. One
 * ChatAdapter.ViewHolder is built over the view up front. On each "message" change the binder sets
 * the avatars, rewires the failure mark to resend through ChatPresenter and lets the Message draw
 * itself. Unlike ChatAdapter, it leaves mUser unset.
 */
package com.tencent.qcloud.timchat.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.User;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.presenter.ChatPresenter;
import com.tencent.qcloud.timchat.presenter.TimMessagePresenter;

/**
 * Draws one chat row of the binder-based chat, as ChatAdapter does for the list-based one; a tap
 * on the failure mark sends the message again.
 */
public class TimMessageBinder extends PresenterBinder<TimMessagePresenter> {

    public TimMessageBinder(final ChatPresenter chatPresenter, final TimMessagePresenter presenter, final View view) {
        super(presenter);
        final ChatAdapter.ViewHolder viewHolder = new ChatAdapter.ViewHolder(view);
        initializeAndAdd("message", new PropertyListener() {
            @Override
            public void propertyChanged() {
                final Message message = presenter.getMessage();
                // With no message the row is left as it was.
                if (message == null) {
                    return;
                }
                User peer = presenter.getPeer();
                User self = presenter.getSelf();
                if (peer != null) {
                    viewHolder.leftAvatar.setImageURI(peer.avatar);
                }
                if (self != null) {
                    viewHolder.rightAvatar.setImageURI(self.avatar);
                }
                // The listener is replaced on every change, so a tap resends the message the row
                // currently holds.
                viewHolder.error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chatPresenter.resendMessage(message.getMessage());
                    }
                });
                // Runs last so the Message sets panel visibility and bubble content over the
                // avatars set above.
                message.showMessage(viewHolder, view.getContext());
            }
        });
    }
}
