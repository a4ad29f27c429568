/*
 * Wraps one ChannelMessage for display. setMessage, which updateData also calls, stores the
 * message, points slot 0 of the shared audioPresenter at the message's audio, and fires a change
 * for every property. The getters all read that stored message and return null, zero or false when
 * none is set, so a view can bind before data arrives. The constructor injects mUserService
 * through the Dagger singleton, and getIsMinePost needs it.
 */
package com.cyrenex.music.channel.presenter;

import android.text.TextUtils;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

public class ChannelMessagePresenter extends BasePresenter implements DataUpdatable{
	/**
	 * Public so views can bind to the audio directly; setMessage keeps slot 0 in step with the
	 * current message.
	 */
	public AudioPresenter audioPresenter = new AudioPresenter();
	private ChannelMessage message;
	@Override
	public void updateData(int what, Object data) {
		setMessage((ChannelMessage)data);
	}

	@Inject
	UserService mUserService;
	
	public ChannelMessagePresenter(){
		Dagger.INSTANCE.injectChannelMessagePresenter(this);
	}
	
	public void setMessage(ChannelMessage message) {
		this.message = message;
		// A null message passes null, which clears the slot so the previous message's audio is not
		// left showing.
		audioPresenter.setAudioAt(0, message == null ? null : message.audio);
		fireChangeAll();
	}
	
	public Audio getAudio() {
		return message == null ? null : message.audio;
	}
	
	public long getCreatedTimeMillis() {
		return message == null ? 0 : message.createdTimeMillis;
	}
	
	public boolean getIsMinePost() {
		Post p = getPost();
		if(p==null || p.owner==null){
			return false;
		}
		// Compares the post owner's id with the logged-in user's id; TextUtils.equals also counts
		// two nulls as equal.
		return TextUtils.equals(mUserService.getLoginUser().id, p.owner.id);
	}
	
	public ChannelMessage getMessage() {
		return message;
	}
	
	public String getMessageId() {
		return message == null ? null : message.id;
	}
	
	public Picture getPicture() {
		return message == null ? null : message.image;
	}
	
	public Post getPost() {
		return message == null ? null : message.post;
	}
	
	public String getQuestion() {
		return message == null ? null : message.question;
	}
	
	public boolean getRead() {
		return message == null ? false : message.read;
	}
	
	public SendStatus getStatus() {
		// A missing status is treated as SendSucc, so messages that come back without a status
		// show as sent.
		return message == null || message.status == null ? SendStatus.SendSucc
				: message.status;
	}
	
	public String getText() {
		return message == null ? null : message.text;
	}
	
	public int getViewCount() {
		return message == null ? 0 : message.viewCount;
	}
}
