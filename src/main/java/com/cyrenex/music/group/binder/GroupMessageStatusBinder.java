/*
 * Shows a chat message's send state, sending or failed, and lets a tap on the failure mark resend
 * the message. ButterKnife fills mSending and mSendError from the row view, and a "status"
 * listener on the message presenter sets their visibility. The click goes to the channel
 * presenter's resend.
 */
package com.cyrenex.music.group.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.group.presenter.GroupMessagePresenter;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.SendStatus;

public class GroupMessageStatusBinder extends CompositeBinder {
    View statusView;
    @BindView(R.id.sendError)
    View mSendError;
    @BindView(R.id.sending)
    View mSending;

    public GroupMessageStatusBinder(final GroupMessagePresenter presenter, final GroupChannelMessagesPresenter channelPresenter, View view) {
        // Binding must run first, because the listener and the ClickBinder below both read the two
        // child views.
        ButterKnife.bind(this, view);
        this.statusView = view;

        presenter.addPropertyChangeListener("status", new PropertyListener() {
            @Override
            public void propertyChanged() {
                SendStatus status = presenter.getStatus();
                // A switch on a null enum throws, so a null status is handled first by hiding
                // statusView.
                if (status == null) {
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                    return;
                }

                // SendFail shows the error mark and Sending shows the progress view. Any other
                // status, such as SendSucc, hides the whole status view.
                switch (status) {
                    case SendFail:
                        mSending.setVisibility(View.GONE);
                        mSendError.setVisibility(View.VISIBLE);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case Sending:
                        mSending.setVisibility(View.VISIBLE);
                        mSendError.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        statusView.setVisibility(View.GONE);
                        break;
                }
            }
        });

        add(new ClickBinder(mSendError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessage message = presenter.getMessage();
                if (message != null) {
                    channelPresenter.resend(message);
                }
            }
        }));
    }
}
