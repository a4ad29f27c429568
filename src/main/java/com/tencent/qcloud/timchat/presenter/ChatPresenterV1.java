package com.tencent.qcloud.timchat.presenter;

import com.cyrenex.common.log.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Chat presenter for screens that keep the message list themselves (ChatActivity and its V1): it
 * talks to one conversation and reports everything to the ChatView. ChatPresenter does the same
 * work for the binder-based chat, holding the list itself.
 */
public class ChatPresenterV1 implements Observer {
    private static final String TAG = "ChatPresenterV1";
    private static final int LAST_MESSAGE_NUM = 30;

    private final ChatView view;
    private final TIMConversation conversation;
    private boolean loading = false;
    /** Unique ids of the messages handed to the view one by one. */
    private final Set<Long> shown = new HashSet<>();

    public ChatPresenterV1(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * Starts listening, loads the latest page and shows a stored draft. Pair with stop.
     */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
        if (conversation.hasDraft()) {
            view.showDraft(conversation.getDraft());
        }
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * Loads the page older than message; null loads the latest page. A call while a page is
     * loading is dropped.
     */
    public void getMessage(TIMMessage message) {
        if (loading) {
            return;
        }
        loading = true;
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                loading = false;
                Logger.error(TAG, "get message error" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                loading = false;
                view.showMessage(messages);
                readMessages();
            }
        });
    }

    /**
     * Sends and shows the message at once; a success redraws it, a failure reaches the view.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(message);
    }

    /**
     * Sends a message that is not stored, such as a typing notice; only a failure is reported.
     */
    public void sendOnlineMessage(final TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    public void revokeMessage(final TIMMessage message) {
        conversation.revokeMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.showToast(desc);
            }

            @Override
            public void onSuccess() {
                // The IM reports the revoke to MessageEvent, which marks the row.
            }
        });
    }

    /**
     * Keeps the message's elements as the draft; null or an empty message clears it.
     */
    public void saveDraft(TIMMessage message) {
        if (message != null && message.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); i++) {
                draft.addElem(message.getElement(i));
            }
            conversation.setDraft(draft);
        } else {
            conversation.setDraft(null);
        }
        RefreshEvent.getInstance().onDraftRefresh();
    }

    private void readMessages() {
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.error(TAG, desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            if (data instanceof TIMMessage || data == null) {
                TIMMessage message = (TIMMessage) data;
                // Messages of other conversations are not for this screen; null and a message
                // already shown (one sent here, reported again) only redraw the list.
                if (message == null || message.getConversation() == null
                        || (message.getConversation().getPeer().equals(conversation.getPeer())
                        && message.getConversation().getType() == conversation.getType())) {
                    view.showMessage(message == null || !shown.add(message.getMsgUniqueId()) ? null : message);
                    readMessages();
                }
            } else if (data instanceof TIMMessageLocator) {
                view.showRevokeMessage((TIMMessageLocator) data);
            }
        } else if (observable instanceof RefreshEvent) {
            view.loadIfMessagesNull();
        }
    }
}
