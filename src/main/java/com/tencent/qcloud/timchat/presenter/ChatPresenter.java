/*
 * Presenter for one IM conversation. It turns SDK messages into Message items through
 * MessageFactory and keeps them in its list with the oldest at index 0 and new ones appended at
 * the end. It loads history in pages, sends text, image, voice and custom messages, and folds send
 * results, revokes and incoming messages back into that list. start() subscribes it to
 * MessageEvent and RefreshEvent and loads the newest page, and stop() unsubscribes, so the two
 * must be paired. Views learn of changes through firePropertyChange with names such as
 * "selection", "echo", "typing", "draft" and "hasMoreBefore".
 */
package com.tencent.qcloud.timchat.presenter;

import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.CustomMessageModel;
import com.cyrenex.music.model.DataReportChatMessageTypeEvent;
import com.cyrenex.music.model.LikeEchoMessage;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostMessagingMessage;
import com.cyrenex.music.model.RoamSongCustomMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.PreferenceMessageEchoTimeService;
import com.cyrenex.music.service.UserService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.timchat.model.AudioCallMessage;
import com.tencent.qcloud.timchat.model.CustomMessage;
import com.tencent.qcloud.timchat.model.ImageMessage;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;
import com.tencent.qcloud.timchat.model.PostLikedMessage;
import com.tencent.qcloud.timchat.model.ResponsibleLikedMessage;
import com.tencent.qcloud.timchat.model.TextMessage;
import com.tencent.qcloud.timchat.model.VoiceMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChatPresenter extends ListPresenter<Message> implements Observer
{

	public UserPresenter mUserPresenter = new UserPresenter();

	public UserApi mUserClients;

	public UserService userService;

	RoamApi mAnchorClients;

	/**
	 * Page size for history requests; a reply holding exactly this many messages is taken to mean
	 * older ones may exist.
	 */
	private final int LAST_MESSAGE_NUM = 30;
	private static final String TAG = "ChatPresenter";
	private TIMConversation conversation;
	private User user;
	private TIMConversationType type;
	private String draft;
	/**
	 * True while a block or unblock request is in flight, so toggleBlock ignores repeated taps.
	 */
	private boolean blocking;

	/**
	 * True once a recent, not yet answered like message from the peer has been seen; cleared by
	 * sendEchoMessage.
	 */
	private boolean echo = false;
	/**
	 * Milliseconds; compared against TIMMessage.timestamp(), which is in seconds and so is
	 * multiplied by 1000 before the comparison.
	 */
	private long lastEchoMessageTimeMillis;

	public ChatPresenter(User user, TIMConversationType type)
	{
		// Injection must run first, since mUserClients and userService are used by the send and
		// user methods.
		Dagger.INSTANCE.injectChatPresenter(this);
		this.user = user;
		this.conversation = TIMManager.getInstance().getConversation(type, user.identifier);
		this.type = type;

		// Restores the last echo time stored for this peer, so likes already answered in an
		// earlier session do not light up echo again.
		lastEchoMessageTimeMillis = PreferenceMessageEchoTimeService.INSTANCE.getEchoTime(user.identifier);
	}

	/**
	 * Only the first qualifying message matters: once echo is set, later calls return at once, and
	 * the property event fires once per reset.
	 */
	private void checkEchoViewEnable(TIMMessage timMessage, Message message)
	{
		if(echo)
		{
			return;
		}

		if(timMessage.isSelf())
		{
			return;
		}

		// A like qualifies only if it is newer than the last echo and at most two days old. A like
		// from three days ago, with no echo ever sent, stays ignored because three days exceeds
		// DAY_IN_MILLIS * 2.
		if(message instanceof PostLikedMessage || message instanceof ResponsibleLikedMessage)
		{
			if(timMessage.timestamp() * 1000 > lastEchoMessageTimeMillis)
			{
				if(System.currentTimeMillis() - timMessage.timestamp() * 1000 <= DateUtils.DAY_IN_MILLIS * 2)
				{
					echo = true;
					firePropertyChange("echo");
				}
			}
		}
	}

	/**
	 * Finds the list item by item id; a message that is not in the list is left alone, neither
	 * added nor removed.
	 */
	private void replaceMessage(TIMMessage message, boolean delete)
	{
		if(message == null)
		{
			return;
		}
		Message msg = MessageFactory.getMessage(message);
		int index = indexOfByItemId(msg.getItemId());
		if(index >= 0)
		{
			if(delete)
			{
				remove(index);
			}
			else
			{
				set(index, msg);
			}
		}
	}

	/**
	 * The caller passes the event type; nothing is sent when no user is set.
	 */
	private void report(int type)
	{
		if (user != null) {
			mUserClients.reportData(new DataReportChatMessageTypeEvent(user.identifier, type));
		}
	}

	/**
	 * Builds one page in display order and puts it at the top of the list, ahead of the messages
	 * already shown.
	 */
	private void showMessage(List<TIMMessage> messages, boolean append)
	{
		List<Message> messageList = new ArrayList<>();
		for(int i = 0; i < messages.size(); i++)
		{
			TIMMessage timMessage = messages.get(i);
			Message message = MessageFactory.getMessage(timMessage);
			// Messages the factory cannot map and messages marked deleted are skipped, as are
			// typing notifications just below.
			if(message == null || messages.get(i).status() == TIMMessageStatus.HasDeleted)
			{
				continue;
			}
			if(message instanceof CustomMessage && ((CustomMessage) message).getType() == CustomMessage.Type.TYPING)
			{
				continue;
			}

			checkEchoViewEnable(timMessage, message);

			// Each message is compared with the next element of the received list, which ends up
			// just above it after reversal. The last element gets null, so it is treated as having
			// no earlier neighbour. A skipped neighbour is still used for the comparison.
			if(i != messages.size() - 1)
			{
				message.setHasTime(messages.get(i + 1));
			}
			else
			{
				message.setHasTime(null);
			}

			// Inserting at 0 reverses the received order, so the last received message is shown
			// first.
			messageList.add(0, message);
		}
		addAll(0, messageList);
		// Only the first load, when no anchor message was given, scrolls to the bottom; paging
		// older history keeps the view in place.
		if(!append)
		{
			// 修改标志位 滚动置底
			firePropertyChange("selection");
		}
	}

	public String getAvatar()
	{
		return userService.getLoginUser().avatar;
	}

	public TIMConversation getConversation()
	{
		return conversation;
	}

	public String getDraft()
	{
		return draft;
	}

	public boolean getEcho()
	{
		return echo;
	}

	public boolean getHasMoreBefore()
	{
		return hasMoreBefore();
	}

	public void getMessage(@Nullable final TIMMessage message)
	{
		// The loading flag drops overlapping requests; it is cleared in both callbacks and in
		// stop().
		if(getLoading())
		{
			return;
		}

		setLoading(true);
		// A null anchor asks for the newest page; a non-null anchor asks for messages before it.
		conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>()
		{
			@Override
			public void onError(int code, String desc)
			{
				setLoading(false);
				Logger.error(TAG, "get message error" + desc);
			}

			@Override
			public void onSuccess(List<TIMMessage> timMessages)
			{
				setLoading(false);
				showMessage(timMessages, message != null);
				// For example, 30 returned messages keep paging enabled, while 12 or an empty list
				// turn it off.
				setHasMoreBefore(!CommonUtils.isEmpty(timMessages) && timMessages.size() == LAST_MESSAGE_NUM);
				firePropertyChange("hasMoreBefore");
			}
		});
	}

	/**
	 * Index of the newest item, used to scroll to the bottom; it is -1 when the list is empty.
	 */
	public int getSelection()
	{
		return size() - 1;
	}

	public boolean getTyping()
	{
		return true;
	}

	public User getUser()
	{
		return user;
	}

	@Override
	public void loadBefore()
	{
		// The oldest shown message is the anchor for the next older page; an empty list loads the
		// newest page instead.
		getMessage(CommonUtils.isEmpty(mItems) ? null : mItems.get(0).getMessage());
	}

	public void onSendMessageFail(int code, String desc, TIMMessage message)
	{
		long id = message.getMsgUniqueId();
		// Every list item with the failed message's unique id is updated. Only code 80001 adds the
		// chat_content_bad text; any other code only logs and shows a toast.
		for(Message msg : mItems)
		{
			if(msg.getMessage().getMsgUniqueId() == id)
			{
				if(code == 80001)
				{
					msg.setDesc(Application.getInstance().getString(R.string.chat_content_bad));
				}
			}
		}
		Logger.errorFormat(TAG, "发送消息失败 错误码%d 原因 %s", code, desc);
		ToastUtils.show(Application.getInstance(), "发送失败原因:" + desc);
	}

	public void onSendMessageSuccess(TIMMessage message)
	{
		showMessage(message);
	}

	public void readMessages()
	{
		conversation.setReadMessage(null, new TIMCallBack()
		{
			@Override
			public void onError(int i, String s)
			{
				Logger.error(TAG, s);
			}

			@Override
			public void onSuccess()
			{

			}
		});
	}

	public void refreshUser()
	{
		// On a zero code with a model, the returned user replaces the held reference, so later
		// block toggles and sends use the fresh profile.
		mUserClients.getUserProfile(user.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<User>>()
		{
			@Override
			public void accept(ModelWrap<User> userModelWrap) throws Exception
			{
				if(userModelWrap.code == 0 && userModelWrap.model != null)
				{
					user = userModelWrap.model;
					mUserPresenter.updateData(0, userModelWrap.model);
				}
			}
		}, new Consumer<Throwable>()
		{
			@Override
			public void accept(Throwable throwable) throws Exception
			{
				throwable.printStackTrace();
				Logger.errorWithCause(TAG, "", throwable);
			}
		});
	}

	public void resendMessage(final TIMMessage message)
	{
		// The message is replaced once right away so its status shows in the list, and again when
		// the SDK reports success.
		conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>()
		{
			@Override
			public void onError(int i, String s)
			{
				onSendMessageFail(i, s, message);
			}

			@Override
			public void onSuccess(TIMMessage message)
			{
				replaceMessage(message, false);
			}
		});
		replaceMessage(message, false);
	}

	public void revokeMessage(final TIMMessage message)
	{
		// The item is removed from the list only after the server confirms the revoke; on failure
		// the list stays unchanged.
		conversation.revokeMessage(message, new TIMCallBack()
		{
			@Override
			public void onError(int i, String s)
			{
				Logger.debug(TAG, "revoke error " + i);
				ToastUtils.show(Application.getInstance(), "撤回失败");
			}

			@Override
			public void onSuccess()
			{
				Logger.debug(TAG, "revoke success");
				replaceMessage(message, true);
			}
		});
	}

	public void saveDraft(TIMMessage message)
	{
		// A null or empty message clears the stored draft; otherwise every element is copied into
		// a new draft.
		if((message != null) && (message.getElementCount() > 0))
		{
			TIMMessageDraft draft = new TIMMessageDraft();
			for(int i = 0; i < message.getElementCount(); i++)
			{
				draft.addElem(message.getElement(i));
			}
			conversation.setDraft(draft);
		}
		else
		{
			conversation.setDraft(null);
		}
		RefreshEvent.getInstance().onDraftRefresh();
	}

	public void sendAudioCallMessage(int peerUuid)
	{
		AtTextBinderHelper.sendEchoMessage(mUserClients, userService.getLoginUser().name, user.identifier, new RoamSongCustomMessage(peerUuid), "[邀请你连线]");
	}

	public void sendEchoMessage()
	{
		// Clears echo and stores the current time both in memory and in preferences, so only likes
		// arriving after this point can set echo again.
		echo = false;

		lastEchoMessageTimeMillis = System.currentTimeMillis();
		PreferenceMessageEchoTimeService.INSTANCE.updateEchoTime(user.identifier);

		AtTextBinderHelper.sendEchoMessage(mUserClients, userService.getLoginUser().name, conversation.getPeer(), new LikeEchoMessage(), "我回应了你的喜欢");
	}

	public void sendImage(ImageUtil.CopyImageInfo imageInfo)
	{
		ImageMessage imageMessage = new ImageMessage(imageInfo.getPath(), true);
		sendMessage(imageMessage.getMessage());
		report(2);
	}

	/**
	 * 发送消息
	 */
	public void sendMessage(final TIMMessage message)
	{
		conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>()
		{
			@Override
			public void onError(int i, String s)
			{
				onSendMessageFail(i, s, message);
			}

			@Override
			public void onSuccess(TIMMessage msg)
			{
				replaceMessage(message, false);
			}
		});
		com.tencent.qcloud.presentation.event.MessageEvent.getInstance().onNewMessage(message);
	}

	public void sendOnlineMessage(final TIMMessage message)
	{
		// Online-only send used for typing notifications; success needs no list update, and
		// failures go through the usual failure path.
		conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>()
		{
			@Override
			public void onError(int i, String s)
			{
				onSendMessageFail(i, s, message);
			}

			@Override
			public void onSuccess(TIMMessage message)
			{

			}
		});
	}

	public void sendText(String text)
	{
		TextMessage textMessage = new TextMessage(text);
		sendMessage(textMessage.getMessage());
		report(1);
	}

	public void sendVoice(long duration, String path)
	{
		VoiceMessage voiceMessage = new VoiceMessage(duration, path);
		sendMessage(voiceMessage.getMessage());
		report(3);
	}

	public void sendText(Post post, String text)
	{
		TIMMessage message = new TIMMessage();
		CustomMessageModel<Post> postMessagingMessage = new PostMessagingMessage(post, text);
		TIMCustomElem customElem = new TIMCustomElem();
		// The post and text are serialised to JSON and carried as the custom element's bytes.
		customElem.setData(postMessagingMessage.toJsonString().getBytes());
		// A non-zero result from addElement means the element was rejected; the method returns
		// without sending or reporting.
		if(message.addElement(customElem) != 0)
		{
			Logger.debug(TAG, "addElement failed");
			return;
		}
		sendMessage(message);
		report(109);
	}

	public void sending()
	{
		// Typing notifications are sent only in one-to-one conversations.
		if(this.type == TIMConversationType.C2C)
		{
			CustomMessage customMessage = new CustomMessage(CustomMessage.Type.TYPING);
			sendOnlineMessage(customMessage.getMessage());
		}
	}

	@Override
	public String[] getFeedItemTypes()
	{
		return new String[]{"message"};
	}

	public void showMessage(TIMMessage message)
	{
		// A null message only refreshes the views, which update() uses for notifications that
		// carry no message.
		if(message == null)
		{
			fireItemsChanged();
			return;
		}
		Message mMessage = MessageFactory.getMessage(message);

		if(mMessage != null)
		{
			int index = indexOfByItemId(mMessage.getItemId());
			// An item already in the list, such as an outgoing message whose status changed, is
			// replaced in place and not added again.
			if(index >= 0)
			{
				set(index, mMessage);
				return;
			}
			// Custom messages are never added here; a typing message only raises the "typing"
			// property, and other custom types are dropped.
			if(mMessage instanceof CustomMessage)
			{ //自定义类型
				switch(((CustomMessage) mMessage).getType())
				{
					case TYPING:
						//正在输入
						firePropertyChange("typing");
						break;
				}
			}
			else
			{
				// Audio call messages that carry a call model are not listed.
				if(mMessage instanceof AudioCallMessage && ((AudioCallMessage) mMessage).callModel != null)
				{
					return;
				}
				// The time comparison uses the current last item; the first item in an empty list
				// gets null.
				if(isEmpty())
				{
					mMessage.setHasTime(null);
				}
				else
				{
					mMessage.setHasTime(get(size() - 1).getMessage());
				}
				add(mMessage);
				checkEchoViewEnable(message, mMessage);
				firePropertyChange("selection");
			}
		}
	}


	public void showRevokeMessage(TIMMessageLocator locator)
	{
		// Marks every item matching the locator as revoked and refreshes the views for each match;
		// items stay in the list.
		for(Message message : mItems)
		{
			if(message.getMessage().checkEquals(locator))
			{
				message.revoked = true;
				fireItemsChanged();
			}
		}
	}

	public void start()
	{
		// Observers are registered before the first load, so messages that arrive during the
		// request are still delivered.
		com.tencent.qcloud.presentation.event.MessageEvent.getInstance().addObserver(this);
		RefreshEvent.getInstance().addObserver(this);
		getMessage(null);

		if(conversation.hasDraft())
		{
			// A stored draft is turned into text and pushed to the view through the "draft"
			// property.
			draft = TextMessage.getString(conversation.getDraft().getElems(), Application.getInstance()).toString();
			firePropertyChange("draft");
		}
	}

	public void stop()
	{
		com.tencent.qcloud.presentation.event.MessageEvent.getInstance().deleteObserver(this);
		RefreshEvent.getInstance().deleteObserver(this);
		// Resets loading so a request still pending from before does not block the next
		// getMessage.
		setLoading(false);
	}

	public void toggleBlock()
	{
		if(blocking)
		{
			return;
		}

		// The flag is flipped before the request so the UI changes at once; a non-zero response
		// code or a failed request restores it. blocking drops taps while a request is pending.
		blocking = true;
		final boolean blocked = user.blocked;
		user.blocked = !blocked;
		mUserClients.blockOrUnblockUser(user).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModelWrap>()
		{
			@Override
			public void accept(BaseModelWrap wrap) throws Exception
			{
				blocking = false;
				if(wrap.code == 0)
				{
					// blocked holds the state before the toggle, so true here means an unblock
					// succeeded.
					ToastUtils.show(Application.getInstance(), (blocked ? "移出黑名单成功" : "加入黑名单成功"));
				}
				else
				{
					user.blocked = blocked;
					ToastUtils.show(Application.getInstance(), wrap.message);
				}
			}
		}, new Consumer<Throwable>()
		{
			@Override
			public void accept(Throwable throwable) throws Exception
			{
				blocking = false;
				user.blocked = blocked;
				ToastUtils.show(Application.getInstance(), "网络错误，稍后重试");
			}
		});
	}

	@Override
	public void update(Observable observable, Object data)
	{
		if(observable instanceof MessageEvent)
		{
			// A message is shown and the conversation marked read when there is no message, when
			// the message has no conversation, or when its peer and type match this conversation.
			// Messages for other chats are ignored.
			if(data instanceof TIMMessage || data == null)
			{
				TIMMessage message = (TIMMessage) data;
				if(message == null || message.getConversation() == null || (message.getConversation()
						.getPeer()
						.equals(conversation.getPeer()) && message.getConversation()
						.getType() == conversation.getType()))
				{ //消息未通知或者是当前用户的会话
					showMessage(message);
					readMessages();
				}
			}
			else if(data instanceof TIMMessageLocator)
			{
				showRevokeMessage((TIMMessageLocator) data);
			}
		}
		else if(observable instanceof RefreshEvent)
		{
			// Refresh events are ignored while the service reports it can reconnect; otherwise
			// history is reloaded only when nothing is shown yet.
			if(PopTIMService.getInstance().isReconnectable())
				return;
			if(isEmpty())
				getMessage(null);
		}
	}
}
