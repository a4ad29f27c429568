/*
 * Keeps the paged list of messages in one channel and drives sending, resending, playing,
 * reporting and deleting them through a ChannelMessageFeedSource. New messages are inserted at
 * index 0 as local placeholders, then observeSendResult copies the server's id, image, audio and
 * text onto that same object and updates its status, so rows update in place. Pictures and audio
 * first go through uploader presenters: their "key" property triggers the actual send, and their
 * "error" property only redraws the row. Every network result is observed on the Android main
 * thread before the list is touched, and loadMessages ignores calls while a load is running.
 */
package com.cyrenex.music.channel.presenter;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.ChannelMessageFeedSource;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AudioUploadPresenter;
import com.cyrenex.music.presenter.PicMessageSendPresenter;
import com.cyrenex.music.presenter.UserPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;

public class ChannelMessagesPresenter extends ListPresenter<ChannelMessage> {

	/**
	 * Holds the channel's user for views to bind to; the constructor fills it once.
	 */
	public UserPresenter userPresenter = new UserPresenter();
	
	ChannelMessageFeedSource messageSource;
	public ChannelMessagesPresenter(ChannelMessageFeedSource source, User user){
		messageSource = source;
		userPresenter.updateData(0, user);
	}

	@Override
	public String[] getFeedItemTypes() {
		return ChannelMessage.ITEM_TYPE;
	}

	@Override
	public void load() {
		// load and loadAfter both continue from mAfterScrollId; when that is empty the result
		// replaces the list rather than being appended.
		loadMessages(false, mAfterScrollId);
	}

	@Override
	public void loadAfter() {
		loadMessages(false, mAfterScrollId);
	}

	@Override
	public void refresh() {
		// A null scroll id asks for the first page, and the refresh flag makes the result replace
		// the list.
		loadMessages(true, null);
	}
	
	//用来发送文字消息
	public void sendTextMessage(String text) {
		// The placeholder is shown at the top before the request returns; observeSendResult later
		// fills in its server fields.
		ChannelMessage message = new ChannelMessage(text);
		add(0,message);
		Observable<ModelWrap<ChannelMessage>> subscribe = messageSource.sendText(text);
		observeSendResult(subscribe, message);
	}
	
	public void sendAudioMessage(ChannelMessage message) {
		// Sends only once the audio has a server id; audio without one must first go through
		// uploadAudioMessage.
		if(message != null && message.audio!=null && !TextUtils.isEmpty(message.audio.id)) {
			Observable<ModelWrap<ChannelMessage>> subscribe = messageSource.sendAudio(message.audio.id);
			observeSendResult(subscribe, message);
		}
	}
	
	public void markAudioLoading(String id) {
		int idx = indexOfByItemId(id);
		if(idx >= 0) {
			Audio audio = get(idx).audio;
			if(audio != null) {
				audio.playStatus = PlayStatus.Loading;
				fireItemChanged(idx);
			}
		}
	}

	public void playMessage(String id) {
		int idx = indexOfByItemId(id);
		if(idx >= 0) {
			ChannelMessage cm = get(idx);
			if(cm.audio != null) {
				// Only the first play of an unread message calls markRead, so replays do not
				// repeat the request.
				if(!cm.read) {
					cm.read = true;
					messageSource.markRead(cm.id);
				}
				cm.audio.playStatus = PlayStatus.Playing;
				fireItemChanged(idx);
			}
		}
	}

	@Override
	protected int getLoadCountOnce() {
		// Page size passed to getMessages on every load.
		return 30;
	}
	
	public void sendPicMessage(final ChannelMessage sending,
			String path, String description) {
		//临时消息消息生成并插入
		final PicMessageSendPresenter sender = new PicMessageSendPresenter(
				sending);
		//只有新建消息需要插入,重发消息跳过
		if (sending == null) {
			// For a new message, the sender builds a temporary message from the local path, and it
			// is added at the top if one was created.
			sender.updateData(0,path);
			ChannelMessage tempMsg = sender.getMessage();
			if(tempMsg != null){
				add(0,tempMsg);
			}
		} else if (TextUtils.isEmpty(null)) {
			sender.updateData(0,path);
		}
		//异步获取上传结果, 发送key
		sender.addPropertyChangeListener("key", new PropertyListener() {
			@Override
			public void propertyChanged() {
				ChannelMessage sending = sender.getMessage();
				String key = sender.getKey();
				sending.image.key = key;
				sendImageMessage(sending, key);
			}
		});
		// On upload failure the row is only redrawn, so it shows the message's current state.
		sender.addPropertyChangeListener("error", new PropertyListener() {
			@Override
			public void propertyChanged() {
				ChannelMessage sending = sender.getMessage();
				if(sending != null){
					int idx = indexOfByItemId(sending.id);
					fireItemChanged(idx);
				}
			}
		});
		// Listeners are attached before compress() so a result reported during it is not missed.
		sender.compress();
	}
	
	//强行重发
	public void resendMessage(ChannelMessage message){
		if(message == null){
			return;
		}
		// The message is marked Sending and redrawn first, so the row shows progress even if a
		// branch below returns early.
		message.status = SendStatus.Sending;
		int idx = indexOfByItemId(message.id);
		fireItemChanged(idx);
		switch(message.category){
		case ChannelMessage.textCategory:
			String text = message.text;
			observeSendResult(messageSource.sendText(text), message);
			break;
		case ChannelMessage.imageCategory:
			if(message.image == null){
				return;
			}
			if(message.image.key != null){
				String key = message.image.key;
				observeSendResult(messageSource.sendPicture(key), message);
			}else if(!TextUtils.isEmpty(message.image.url)){
				String url = message.image.url;
				String path = url.startsWith("file://") ? url.replace("file://", ""):url;
				sendPicMessage(message, path, null);
			}
			break;
		case ChannelMessage.audioCategory:
			if(message.audio == null){
				return;
			}
			// Same split for audio: an id means only the send is retried, while a playUrl alone
			// reruns the upload with inadd false, so the message is not inserted twice.
			if(message.audio.id != null){
				sendAudioMessage(message);
			}else if(!TextUtils.isEmpty(message.audio.playUrl)){
				uploadAudioMessage(message, false);
			}
			break;
		}
	}
	
	public void stopAudio(String id) {
		int idx = indexOfByItemId(id);
		if(idx >= 0) {
			Audio m = get(idx).audio;
			if(m != null) {
				m.playStatus = PlayStatus.Default;
				fireItemChanged(idx);
			}
		}
	}
	
	/**
	 * Getter for the "dataSet" property that loadMessages fires after a full reload; the value
	 * itself is constant.
	 */
	public boolean getDataSet() {
		return true;
	}

	private void loadMessages(final boolean refresh, String afterScrollId) {
		// Prevents overlapping page requests; both callbacks call setLoading(false) to allow the
		// next one.
		if (getLoading()) {
			return;
		}
		setLoading(true);
		messageSource.getMessages(getLoadCountOnce(), afterScrollId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Consumer<Object>() {
							@Override
							public void accept(Object arg0) throws Exception {
								ContainerModelWrap wrap = (ContainerModelWrap) arg0;
								setLoading(false);
								// A nonzero code keeps the current list and exposes the code and
								// message. Otherwise a refresh, or an empty scroll position,
								// replaces the list, and any other page is appended.
								if (wrap.code != 0) {
									setErrorCode(wrap.code);
									setError(wrap.message);
								} else if (refresh || TextUtils.isEmpty(mAfterScrollId)) {
									set(wrap.container);
									// Only a full replacement fires "dataSet"; appended pages do
									// not.
									firePropertyChange("dataSet");
								} else {
									onAppend(wrap.container);
								}
							}
						}, new Consumer<Object>() {
							@Override
							public void accept(Object arg0) throws Exception {
								Throwable ex = (Throwable) arg0;
								setLoading(false);
								ToastUtils
										.show(Application.getInstance(), ex);
								// The error text is set only when nothing is shown yet, so a
								// failed later page leaves the list visible and shows just a
								// toast.
								if (isEmpty()) {
									setError(ex.getMessage());
								}
								Logger.errorWithCause("ChannelMessagesPresenter",
										"", ex);
							}
						});
	}

	public void sendImageMessage(ChannelMessage sending, String key){
		// With a null key nothing is sent and the message keeps its current status.
		if (key != null) {
			observeSendResult(messageSource.sendPicture(key), sending);
		}
	}
	private void observeSendResult(Observable<ModelWrap<ChannelMessage>> subscribe, 
			final ChannelMessage message){
		subscribe.observeOn(AndroidSchedulers.mainThread()).subscribe(
			new Consumer<Object>(){
				@Override
				public void accept(Object wrap) throws Exception {
					ModelWrap<ChannelMessage> model = (ModelWrap<ChannelMessage>) wrap;
					// Fields are copied onto the existing object rather than replacing it, so it
					// keeps its list position, and the lookup below finds it by the new server id.
					if(model.code == 0){
						ChannelMessage result = model.model;
						message.id = result.id;
						//替换 picture
						message.image = result.image;
						//替换 audio
						message.audio = result.audio;
						//替换正确文字
						message.text = result.text;
						//更新发送成功状态
						message.status = SendStatus.SendSucc;
					}else{
						// A nonzero code marks the message failed, so it stays in the list for
						// resendMessage; the server's text is logged.
						message.status = SendStatus.SendFail;
						Logger.errorWithCause(
								"ChannelMessagesPresenter",
								"send channel message return error",
								new Throwable(model.message));
					}
					int idx = indexOfByItemId(message.id);
					fireItemChanged(idx);
				}
			}, 
			new Consumer<Object>(){
				@Override
				public void accept(Object t) throws Exception {
					Throwable ex = (Throwable) t;
					// Transport errors mark the message failed in the same way.
					message.status = SendStatus.SendFail;
					int idx = indexOfByItemId(message.id);
					fireItemChanged(idx);
					Logger.errorWithCause(
							"ChannelMessagesPresenter",
							"send channel message exception", ex);
				}
			});
	}

	public void uploadAudioMessage(ChannelMessage message, boolean inadd) {
		// inadd is true for a new recording and false for a resend, where the message is already
		// in the list.
		if(inadd){
			add(0,message);
		}
		final AudioUploadPresenter uploader = new AudioUploadPresenter(message);
		// The upload's "key" event continues into sendAudioMessage, which sends only if the
		// message's audio now has an id.
		uploader.addPropertyChangeListener("key", new PropertyListener() {
			@Override
			public void propertyChanged() {
				sendAudioMessage(uploader.getMessage());
			}
		});
		uploader.addPropertyChangeListener("error", new PropertyListener() {
			@Override
			public void propertyChanged() {
				ChannelMessage sending = uploader.getMessage();
				if(sending != null){
					int idx = indexOfByItemId(sending.id);
					fireItemChanged(idx);
				}
			}
		});
		// Starts only after both listeners are attached, so an early result is not missed.
		uploader.upload();
	}
	
	public void reportMessage(String id, int reason){
		messageSource.report(id, reason).observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Consumer<Object>(){

			@Override
			public void accept(Object response) throws Exception {
				BaseModelWrap wrap = (BaseModelWrap) response;
				// Code 0 shows a fixed confirmation toast; any other code shows the server's
				// message.
				if(wrap.code == 0){
					ToastUtils.show(Application.getInstance(), "已举报");
				}else{
					ToastUtils.show(Application.getInstance(), wrap.message);
				}
			}},
			new Consumer<Object>(){
				@Override
				public void accept(Object t) throws Exception {
					Throwable ex = (Throwable)t;
					Logger.errorWithCause(
							"ChannelMessagesPresenter",
							"report exception", ex);
					ToastUtils.show(Application.getInstance(), ex);
				}
			});
	}
	public void deleteMessage(final String messageId){
		messageSource.delete(messageId).observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Consumer<Object>(){
			@Override
			public void accept(Object response) throws Exception {
				BaseModelWrap wrap = (BaseModelWrap) response;
				if(wrap.code == 0){
					int position = indexOfByItemId(messageId);
					// The position is looked up again when the response arrives, because the list
					// may have changed while the request ran.
					if(position >= 0 && position < size()){
						// The check runs before removal. When the removed message ended its day
						// group, the previous row is redrawn because it may now end that group.
						if(isLastInTimeGroup(position)){
							remove(position);
							if(position > 0){
								//update previous item
								fireItemChanged(position - 1);
							}
						}else{
							remove(position);
						}
					}
				}else{
					ToastUtils.show(Application.getInstance(), wrap.message);
				}
			}
		}, new Consumer<Object>(){
			@Override
			public void accept(Object t) throws Exception {
				Throwable ex = (Throwable) t;
				Logger.errorWithCause(
						"ChannelMessagesPresenter",
						"delete exception", ex);
				ToastUtils.show(Application.getInstance(), ex);
			}
			
		});
	}
	
	/**
	 * A message ends its day group when the next item was created on a different day. The final
	 * item counts only when no more pages remain, because the next page could continue the same
	 * day. Returns false when the message is not in the list.
	 */
	public boolean isLastInTimeGroup(final ChannelMessage message){
		int positionIdx = indexOfByItemId(message.id);
		if(positionIdx >= 0 && positionIdx < size()){
			if(positionIdx == size() - 1){
				return !hasMoreAfter();
			}
			ChannelMessage nextMessage = get(positionIdx + 1);
			return (!TimeFormatter.isSameDay(message.createdTimeMillis, nextMessage.createdTimeMillis));
		}
		return false;
	}
	/**
	 * Same rule by position. Example: for items dated day 2, day 2, day 1, position 1 returns true
	 * and position 0 returns false.
	 */
	public boolean isLastInTimeGroup(final int positionIdx){
		if(positionIdx >= 0 && positionIdx < size()){
			if(positionIdx == size() - 1){
				return !hasMoreAfter();
			}
			ChannelMessage nextMessage = get(positionIdx + 1);
			ChannelMessage message = get(positionIdx);
			return (!TimeFormatter.isSameDay(message.createdTimeMillis, nextMessage.createdTimeMillis));
		}
		return false;
	}
	
	public Pair<ArrayList<Picture>, Integer> getPictureListAndIndex(Picture current){
		// Each picture is inserted at index 0, so the result runs in reverse list order. idx is -1
		// when current is not found by equals.
		ArrayList<Picture> results = new ArrayList<>();
		for(ChannelMessage m  : mItems){
			if(m.category == ChannelMessage.imageCategory){
				results.add(0, m.image);
			}
		}
		int idx = results.indexOf(current);
		return new Pair<ArrayList<Picture>, Integer>(results, idx);
	}
}
