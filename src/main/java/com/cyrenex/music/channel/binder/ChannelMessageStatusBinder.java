/*
 * Shows a message's sending state inside its status frame, following the message presenter's
 * "status" property, and asks the list presenter to resend the message when the error view is
 * tapped. The frame is kept in a field because ButterKnife only binds the two children inside it.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;

public class ChannelMessageStatusBinder extends CompositeBinder {
	@BindView(R.id.sending)
	View mSending;
	@BindView(R.id.sendError)
	View mSendError;

	FrameLayout mStatusLayout;

	public ChannelMessageStatusBinder(final ChannelMessagesPresenter presenter, final ChannelMessagePresenter messagePresenter, FrameLayout statusLayout) {
		ButterKnife.bind(this, statusLayout);
		mStatusLayout = statusLayout;

		messagePresenter.addPropertyChangeListener("status", new PropertyListener() {
			@Override
			public void propertyChanged() {
				// SendSucc and any unlisted status share the default branch and hide the whole
				// frame, leaving the child views as they were; SendFail still matches its own
				// label despite coming after default.
				switch (messagePresenter.getStatus()) {
				case Sending:
					mSending.setVisibility(View.VISIBLE);
					mSendError.setVisibility(View.GONE);
					mStatusLayout.setVisibility(View.VISIBLE);
					break;
				case SendSucc:
				default:
					mStatusLayout.setVisibility(View.GONE);
					break;
				case SendFail:
					mSending.setVisibility(View.GONE);
					mSendError.setVisibility(View.VISIBLE);
					mStatusLayout.setVisibility(View.VISIBLE);
					break;
				}
			}
		});

		add(new ClickBinder(mSendError, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.resendMessage(messagePresenter.getMessage());
			}
		}));
	}
}
