/*
 * Builds the inbox list from the conversations the IM holds. load keeps only one-to-one chats with
 * other users and asks each one for its last message; once every request has answered, it sorts
 * the rows and puts the mail header first. Notifications from MessageEvent and RefreshEvent reach
 * update, which may set the header's new-mail mark and then reloads. The constructor attaches both
 * observers and release detaches them. FeedPresenter's loading flag allows one load at a time.
 */
package com.tencent.qcloud.timchat.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.timchat.model.Conversation;
import com.tencent.qcloud.timchat.model.MailGroupNewMessage;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The inbox: the mail header first, then the one-to-one conversations, newest first. It reloads
 * when messages arrive or the IM refreshes; a new mail message marks the header.
 */
public class ConversationsPresenter extends FeedPresenter<Item> implements Observer {
    private static final String TAG = "ConversationsPresenter";

    /**
     * Filled by the Dagger call in the constructor; load reads the signed-in user from it, and a
     * null login user skips the self check.
     */
    UserService mUserService;

    /**
     * A single header object for the presenter's whole life, so its hasNew mark lasts across
     * reloads and show puts the same item first each time.
     */
    private final EmptyHeader header = new EmptyHeader(true);

    /**
     * The observers are attached here, so release must be called, or the event singletons keep
     * referencing this presenter.
     */
    public ConversationsPresenter() {
        Dagger.INSTANCE.injectConversationsPresenter(this);
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{EmptyHeader.TYPE_HEADER, Conversation.ITEM_TYPE};
    }

    /**
     * Reads the conversations the IM holds; each row waits for its last message before the list
     * is shown.
     */
    @Override
    public void load() {
        // An update that arrives during a load is dropped here, and the list shows what the
        // running load collected.
        if (getLoading()) {
            return;
        }
        setLoading(true);
        User self = mUserService.getLoginUser();
        final List<Conversation> conversations = new ArrayList<>();
        for (TIMConversation timConversation : TIMManager.getInstance().getConversationList()) {
            // Only one-to-one chats, and never a chat with oneself.
            if (timConversation.getType() != TIMConversationType.C2C
                    || (self != null && timConversation.getPeer().equals(self.identifier))) {
                continue;
            }
            conversations.add(new Conversation(timConversation));
        }
        // With no conversations no callback would ever fire, so the header-only list is shown at
        // once, which also clears the loading flag.
        if (conversations.isEmpty()) {
            show(conversations);
            return;
        }
        // Outstanding last-message requests, held in a one-element array so the anonymous
        // callbacks can decrement it: with three conversations it starts at 3, and the third
        // answer, success or error, brings it to 0 and shows the list.
        final int[] pending = {conversations.size()};
        for (final Conversation conversation : conversations) {
            conversation.conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    Logger.error(TAG, "get last message error " + desc);
                    done();
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // An empty answer leaves the row without a last message but still counts
                    // toward the total.
                    if (messages != null && !messages.isEmpty()) {
                        conversation.setLastMessage(MessageFactory.getMessage(messages.get(0)));
                    }
                    done();
                }

                private void done() {
                    if (--pending[0] == 0) {
                        show(conversations);
                    }
                }
            });
        }
    }

    private void show(List<Conversation> conversations) {
        // Conversation's natural ordering is applied before the header is prepended, so the header
        // stays first whatever that ordering is.
        Collections.sort(conversations);
        List<Item> items = new ArrayList<Item>();
        items.add(header);
        items.addAll(conversations);
        setItems(items);
        setLoading(false);
    }

    /**
     * Takes the new-mail mark off the header.
     */
    public void clearHasNew() {
        // Only a real change fires a row update; the header is looked up by item id, and a list
        // not loaded yet gives -1 and no update.
        if (header.hasNew) {
            header.hasNew = false;
            int index = indexOfByItemId(header.getItemId());
            if (index >= 0) {
                fireItemChanged(index);
            }
        }
    }

    /**
     * Stops listening to the IM events; the inbox calls it when it is destroyed.
     */
    public void release() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Any other payload, such as null or a revoke locator, skips the mark but still reloads.
        if (data instanceof TIMMessage) {
            Message message = MessageFactory.getMessage((TIMMessage) data);
            // Only messages the factory turns into a MailGroupNewMessage set the mark, which stays
            // until clearHasNew.
            if (message instanceof MailGroupNewMessage) {
                header.hasNew = true;
            }
        }
        load();
    }
}
