/*
 * Exposes one Channel for a row in the channel list. setChannel, which updateData also calls,
 * stores the channel and fires a change for every property. The getters read the owner, last
 * message and unread count, falling back to null or 0 when parts are missing. readMessages clears
 * the unread count locally.
 */
package com.cyrenex.music.channel.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.Channel;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.User;

public class ChannelPresenter extends BasePresenter implements DataUpdatable{

	/**
	 * Non-text categories are looked up at category minus two; index 2 also serves as the fallback
	 * for unknown categories.
	 */
	public static final String[] MESSAGE_TYPE_LABELS = 
		new String[]{"[图片]","[语音]","[!不支持消息类型]", "[星标]"};
	@Override
	public void updateData(int what, Object data) {
		setChannel((Channel)data);
	}

	private Channel mChannel;

	public void setChannel(Channel channel) {
		mChannel = channel;
		fireChangeAll();
	}
	
	public String getAvatar() {
		return mChannel == null || mChannel.owner == null ? null
				: mChannel.owner.avatar;
	}
	
	public String getLastMessageSummary() {
		if(mChannel!=null) {
			ChannelMessage m = mChannel.lastMessage;
			if(m!=null) {
				switch(m.category){
				case ChannelMessage.textCategory:
					// A text message shows its own text; every other category becomes a bracketed
					// label.
					return m.text;
				//将除text外的消息类表示为text.
				case ChannelMessage.imageCategory:
				case ChannelMessage.audioCategory:
				case ChannelMessage.answerCategory:
				case ChannelMessage.postCategory:
					// Requires each of these four category constants minus two to fall inside the
					// four labels.
					return MESSAGE_TYPE_LABELS[m.category - 2];
				default:
					return MESSAGE_TYPE_LABELS[2];
				}
			}
		}
		return null;
	}
	
	public long getLastMessageTime() {
		return mChannel == null ? 0 : 
			mChannel.lastMessage == null ? 0 : mChannel.lastMessage.createdTimeMillis;
	}

	public String getName() {
		return mChannel == null || mChannel.owner == null ? null
				: mChannel.owner.name;
	}

	public User getOwner() {
		return mChannel == null ? null : mChannel.owner;
	}

	public int getUnreadNum() {
		return mChannel == null ? 0 : mChannel.newMessageCount;
	}

	public void readMessages() {
		// Fires "unreadNum" only when the count actually changes, so a channel with nothing unread
		// causes no redraw.
		if(mChannel != null && mChannel.newMessageCount > 0) {
			mChannel.newMessageCount = 0;
			firePropertyChange("unreadNum");
		}
	}

}
