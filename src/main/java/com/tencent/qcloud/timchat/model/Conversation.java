package com.tencent.qcloud.timchat.model;

import com.cyrenex.common.model.Item;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.timchat.TimApplication;

/**
 * A chat session keyed by peer identify and type. equals and hashCode use the same two fields, so
 * they stay consistent for hashing.
 */
public class Conversation implements Item, Comparable {
    public final static String ITEM_TYPE = "conversation";

    //会话类型
    protected TIMConversationType type = TIMConversationType.C2C;

    //用户id
    protected String identify;

    //用户名称
    protected String name;

    private User user;

    //腾讯云消息会话实体
    public TIMConversation conversation;

    //会话最后一条消息
    private Message lastMessage;

    public boolean isPlaying;

    //构造函数
    public Conversation(TIMConversation conversation) {
        this.conversation = conversation;
        identify = conversation.getPeer();
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof Conversation) {
            Conversation c = (Conversation) o;
            // Newer first: with this at 100 and c at 200, delta is 100 and this sorts after c.
            // Returning only the sign keeps a long difference from overflowing an int.
            long delta = c.getLastMessageTimeForSort() - getLastMessageTimeForSort();
            if (delta > 0) {
                return 1;
            } else if (delta < 0) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // Any other kind of object is ranked ahead of this one.
            return 1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != Conversation.class) {
            return false;
        }
        Conversation conversation = (Conversation) obj;
        if (!identify.equals(conversation.identify))
            return false;
        if (type != conversation.type)
            return false;
        return true;
    }

    public String getAvatar(){
        if (user == null)
            return null;
        return user.avatar;
    }

    //获取会话标识
    public String getIdentify() {
        return identify;
    }

    @Override
    public String getItemId() {
        return identify;
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public Comparable getSort() {
        return this;
    }

    //获取会话最后一条消息摘要
    public String getLastMessageSummary(){
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()){
            TextMessage message = new TextMessage(ext.getDraft());
            // The draft prefix is shown only when the draft is newer than the last message. At an
            // equal timestamp the message wins.
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= ext.getDraft().getTimestamp()){
                return lastMessage.getSummary();
            }
            return TimApplication.getContext().getString(R.string.conversation_draft) + message.getSummary();
        }
        if (lastMessage == null)
            return "";
        return lastMessage.getSummary();
    }

    //获取会话最后一条消息时间戳
    public long getLastMessageTime(){
        // The shown time prefers the last message whenever one exists, even if the draft is newer.
        // The sort key below takes the later of the two: message at 100, draft at 150 gives 100
        // here and 150 there.
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()){
            if (lastMessage == null)
                return ext.getDraft().getTimestamp();
            else
                return lastMessage.getMessage().timestamp();
        }
        if (lastMessage == null){
            return 0;
        }
        return lastMessage.getMessage().timestamp();
    }

    public long getLastMessageTimeForSort(){
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()){
            if (lastMessage == null || lastMessage.getMessage().timestamp() < ext.getDraft().getTimestamp())
                return ext.getDraft().getTimestamp();
            return lastMessage.getMessage().timestamp();
        }
        // With no draft and no message the key is 0, which sorts the conversation last.
        if (lastMessage == null){
            return 0;
        }
        return lastMessage.getMessage().timestamp();
    }

    //获取会话名称
    public String getName(){
        // name is recomputed on every call and falls back to identify until a user is set.
        if (user == null)
            name = identify;
        else
            name = user.name;
        return name;
    }

    //获取会话类型
    public TIMConversationType getType() {
        return conversation.getType();
    }

    public long getUnreadNum(){
        if (conversation == null)
            return 0;
        TIMConversationExt ext = new TIMConversationExt(conversation);
        return ext.getUnreadMessageNum();
    }

    public User getUser(){
        return user;
    }

    @Override
    public int hashCode() {
        int result = identify.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    //会话最后一条消息
    public void setLastMessage(Message message){
        lastMessage = message;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
