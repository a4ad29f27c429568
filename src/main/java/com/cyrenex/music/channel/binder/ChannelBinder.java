/*
 * Binds one row of the channel list to a ChannelPresenter. Each presenter property has its own
 * listener that redraws one view. A click on the whole row marks unread messages as read before
 * opening ChannelActivity for the channel's owner.
 */
package com.cyrenex.music.channel.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.ChannelActivity;
import com.cyrenex.music.channel.presenter.ChannelPresenter;
import com.tencent.qcloud.timchat.utils.TimeUtil;

public class ChannelBinder extends CompositeBinder {
	@BindView(R.id.avatar)
	SimpleDraweeView avatar;

	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.message_time)
	TextView time;
	@BindView(R.id.last_message)
	TextView lastMessage;

	@BindView(R.id.unread_num)
	View unread;

	public ChannelBinder(final ChannelPresenter channelPresenter, View view) {
		ButterKnife.bind(this, view);

		channelPresenter.addPropertyChangeListener("name", new PropertyListener() {
			@Override
			public void propertyChanged() {
				name.setText(channelPresenter.getName());
			}
		});
		channelPresenter.addPropertyChangeListener("avatar", new PropertyListener() {
			@Override
			public void propertyChanged() {
				if (TextUtils.isEmpty(channelPresenter.getAvatar())) {
					avatar.setImageResource(R.drawable.ic_avatar_null);
				} else {
					// Clears any image set directly by the empty branch before loading the avatar
					// URI.
					avatar.setImageDrawable(null);
					avatar.setImageURI(channelPresenter.getAvatar());
				}
			}
		});
		channelPresenter.addPropertyChangeListener("lastMessageSummary", new PropertyListener() {
			@Override
			public void propertyChanged() {
				lastMessage.setText(channelPresenter.getLastMessageSummary());
			}
		});
		channelPresenter.addPropertyChangeListener("lastMessageTime", new PropertyListener() {
			@Override
			public void propertyChanged() {
				// A time of zero or less hides the label; otherwise it is divided by 1000 before
				// formatting, so 90000 becomes 90.
				if (channelPresenter.getLastMessageTime() > 0) {
					time.setText(TimeUtil.getTimeStr(channelPresenter.getLastMessageTime() / 1000));
					time.setVisibility(View.VISIBLE);
				} else {
					time.setVisibility(View.GONE);
				}
			}
		});
		channelPresenter.addPropertyChangeListener("unreadNum", new PropertyListener() {
			@Override
			public void propertyChanged() {
				if (channelPresenter.getUnreadNum() <= 0) {
					// INVISIBLE rather than GONE keeps the badge's space, so the row layout does
					// not shift when the count drops to zero.
					unread.setVisibility(View.INVISIBLE);
				} else {
					unread.setVisibility(View.VISIBLE);
				}
			}
		});

		add(new ClickBinder(view, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no owner there is no channel to open, so the click is ignored and unread
				// messages stay unread.
				if (channelPresenter.getOwner() == null) {
					return;
				}

				if (channelPresenter.getUnreadNum() > 0) {
					channelPresenter.readMessages();
				}

				ChannelActivity.start(v.getContext(), channelPresenter.getOwner());
			}
		}));
	}
}
