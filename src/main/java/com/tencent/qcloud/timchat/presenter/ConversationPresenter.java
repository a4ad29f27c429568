package com.tencent.qcloud.timchat.presenter;

import android.util.Log;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.helper.UserRepository;
import com.cyrenex.music.model.User;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.timchat.model.Conversation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 会话界面逻辑类。
 */
public class ConversationPresenter extends LoadingPresenter implements DataUpdatable<Conversation>{
    private static final String TAG = "ConversationPresenter";
    Conversation mConversation;
    UserRepository mUserGetterHelper = new UserRepository();

    /**
     * @return 会话头像
     */
    public String getAvatar() {
        return mConversation.getAvatar();
    }

    /**
     * @return 聊天界面的类型
     */
    public TIMConversationType getType() {
        // Always C2C, whatever the bound conversation's actual type.
        return TIMConversationType.C2C;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    /**
     * @return 聊天界面对方用户帐号
     */
    public String getIdentify() {
        // These getters require updateData to have bound a conversation first. Otherwise
        // mConversation is null.
        return mConversation.getIdentify();
    }


    /**
     * @return 聊天界面名称
     */
    public String getName() {
        return mConversation.getName();
    }


    /**
     * 获取会话未读消息数
     *
     * @return id为identify的会话未读消息数
     */
    public long getUnreadNum() {
        return mConversation.getUnreadNum();
    }


    /**
     * 获取最后一条消息摘要
     *
     * @return id为identify的会话最后一条消息摘要
     */
    public String getLastMessageSummary() {
        return mConversation.getLastMessageSummary();
    }

    /**
     * 获取最后一条时间
     *
     * @return id为identify的会话最后一条消息时间
     */
    public long getLastMessageTime() {
        return mConversation.getLastMessageTime();
    }


    /**
     * @return 当前会话用户的user对象。
     */
    public User getUser() {
        return mConversation.getUser();
    }

    public boolean getPlaying() {
        return mConversation.isPlaying;
    }

    /**
     * 设置会话已读
     */
    public void readMessages() {
        TIMConversationExt conversationExt = new TIMConversationExt(mConversation.conversation);
        conversationExt.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                try{
                    Log.e(TAG, s);
                }catch (Exception e) {
                }
                setSuccess(false);
            }

            @Override
            public void onSuccess() {
                // Listeners are told that the unread count changed before success is reported.
                firePropertyChange("unreadNum");
                setSuccess(true);
            }
        });
    }

    @Override
    public void updateData(int position, final Conversation bean) {
        // Rebinds when nothing is bound, the conversation differs by equals(), or the bound one
        // still lacks a user. A user-less conversation therefore retries the load on every update.
        if (mConversation == null || !mConversation.equals(bean) || mConversation.getUser()==null) {
            mConversation = bean;

            if (bean.getUser() != null) {
                fireChangeAll();
            } else {
                // Both the callback and the returned stream set the user and fire a change, so one
                // load may refresh the view twice. Only the stream is moved to the main thread.
                mUserGetterHelper
                        .getUser(bean.getIdentify(), new UserRepository.UserChangeListener() {
                            @Override
                            public void changed(User user) {
                                bean.setUser(user);
                                fireChangeAll();
                                Logger.info(TAG, "user info changed");
                            }

                            @Override
                            public void error(Throwable t) {
                                Logger.error(TAG, "", t);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<User>() {
                                    @Override
                                    public void accept(User user) throws Exception {
                                        bean.setUser(user);
                                        fireChangeAll();
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Logger.error(TAG, "", throwable);
                                    }
                                }
                        );
            }
        } else {
            // For the same conversation with a user already loaded, only the playing flag is
            // copied from bean. Its other fields are ignored.
            mConversation.isPlaying = bean.isPlaying;
            fireChangeAll();
        }
    }
}
