// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). A conversation with one peer: the messages it holds
// (oldest first), the draft and which received messages were read.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Stores the message and answers with it on the main thread, where the message listeners then
     * hear of it; a one-to-one message is also stored for its receiver. Fails with 6014 while no
     * user is logged in.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, true);
    }

    /**
     * Like sendMessage, but the message is not stored.
     */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, false);
    }

    private void send(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb, boolean store) {
        final TIMManager manager = TIMManager.getInstance();
        String loginUser = manager.getLoginUser();
        if (loginUser.isEmpty()) {
            msg.status = TIMMessageStatus.SendFail;
            if (cb != null) {
                TIMManager.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(6014, "not logged in");
                    }
                });
            }
            return;
        }
        msg.stamp(this, loginUser, true);
        msg.status = TIMMessageStatus.Sending;
        msg.read = true;
        boolean added = false;
        if (store) {
            synchronized (messages) {
                if (!messages.contains(msg)) {
                    added = messages.add(msg);
                }
            }
        }
        if (added && type == TIMConversationType.C2C && !peer.equals(loginUser)) {
            // As the IM delivers it: a copy, unread, in the receiver's conversation with the sender.
            manager.getConversation(peer, type, loginUser).receive(msg.copy(), loginUser);
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                msg.status = TIMMessageStatus.SendSucc;
                if (cb != null) {
                    cb.onSuccess(msg);
                }
                manager.notifyNewMessage(msg);
            }
        });
    }

    /**
     * Stores a message the server hands to the logged-in user; it stays unread until marked.
     */
    void receive(TIMMessage msg, String sender) {
        msg.stamp(this, sender, false);
        msg.status = TIMMessageStatus.SendSucc;
        msg.read = false;
        synchronized (messages) {
            messages.add(msg);
        }
    }

    /**
     * Answers with up to count stored messages older than lastMsg (the newest ones when lastMsg is
     * null or not held), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int end = lastMsg == null ? -1 : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(result);
            }
        });
    }

    /**
     * Revokes a sent message of the logged-in user; the revoked listener is told of it.
     */
    public void revokeMessage(final TIMMessage msg, final TIMCallBack cb) {
        boolean held;
        synchronized (messages) {
            held = messages.contains(msg);
        }
        if (!held || !msg.isSelf() || msg.status != TIMMessageStatus.SendSucc) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(6017, "message cannot be revoked");
                }
            });
            return;
        }
        msg.status = TIMMessageStatus.HasRevoked;
        final TIMMessageLocator locator = new TIMMessageLocator(msg);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
                TIMUserConfig config = TIMManager.getInstance().getUserConfig();
                TIMMessageRevokedListener listener = config == null ? null : config.getMessageRevokedListener();
                if (listener != null) {
                    listener.onMessageRevoked(locator);
                }
            }
        });
    }

    /**
     * Marks every received message up to msg (all of them when msg is null) as read.
     */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        synchronized (messages) {
            int end = msg == null ? messages.size() - 1 : messages.indexOf(msg);
            for (int i = 0; i <= end; i++) {
                messages.get(i).read = true;
            }
        }
        if (cb != null) {
            final TIMCallBack callBack = cb;
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    public long getUnreadMessageNum() {
        long count = 0;
        synchronized (messages) {
            for (TIMMessage message : messages) {
                if (!message.read && message.status == TIMMessageStatus.SendSucc) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    /**
     * A null draft clears the stored one.
     */
    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    void removeStored(TIMMessage msg) {
        synchronized (messages) {
            messages.remove(msg);
        }
    }
}
