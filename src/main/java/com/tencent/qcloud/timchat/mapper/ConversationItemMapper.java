/*
 * Builds one row in the conversation list. Each row gets its own ConversationPresenter, and its
 * binder is handed both that per-row presenter and the single list-level ConversationsPresenter
 * given to the constructor. The binder therefore sees the row's own data and the state shared by
 * the whole list.
 */
package com.tencent.qcloud.timchat.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.tencent.qcloud.timchat.binder.ConversationBinder;
import com.tencent.qcloud.timchat.model.Conversation;
import com.tencent.qcloud.timchat.presenter.ConversationPresenter;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;

/**
 * 会话列表里，单个会话的adapter
 */
public class ConversationItemMapper extends ItemAdapter<Conversation> {
    /**
     * The same list presenter instance is passed to every row binder this adapter creates, so all
     * rows share it.
     */
    private ConversationsPresenter mConversationsPresenter;

    public ConversationItemMapper(ConversationsPresenter conversationsPresenter) {
        super();

        mConversationsPresenter = conversationsPresenter;
    }

    @Override
    public View createView(int layoutId, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_conversation, parent, false);
    }

    @Override
    public DataUpdatable<Conversation> createPresenter(@Nullable ObservableItemList<Conversation> dataList) {
        // A fresh presenter is made per row; dataList is not used.
        return new ConversationPresenter();
    }

    @Override
    public Bindable createBinder(int itemId, View view, @Nullable ObservableItemList<Conversation> dataList, DataUpdatable<Conversation> presenter) {
        // Relies on the presenter having been created by createPresenter above; the cast fails for
        // any other type.
        return new ConversationBinder((ConversationPresenter) presenter, mConversationsPresenter, view);
    }
}
