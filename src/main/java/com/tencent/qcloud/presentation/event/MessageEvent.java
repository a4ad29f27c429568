package com.tencent.qcloud.presentation.event;

import com.cyrenex.music.event.RoamMessageArrivedEvent;
import com.cyrenex.music.event.RobotMessageInsertEvent;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;
import com.tencent.qcloud.timchat.model.RoamNewMessage;
import com.tencent.qcloud.timchat.model.RobotPushMessage;

import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Relays IM messages to observers: each new message (received, or sent from this app) as a
 * TIMMessage, each revoke as a TIMMessageLocator. A studio message the IM brings in also goes out as
 * RoamMessageArrivedEvent, and a robot push as RobotMessageInsertEvent.
 */
public class MessageEvent extends Observable implements TIMMessageListener, TIMMessageRevokedListener {

    private static final MessageEvent instance = new MessageEvent();

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        return instance;
    }

    /**
     * Registers for incoming messages with the IM and for revokes on the user config.
     */
    public void init(TIMUserConfig config) {
        TIMManager.getInstance().addMessageListener(this);
        config.setMessageRevokedListener(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            Message received = MessageFactory.getMessage(message);
            if (received instanceof RoamNewMessage) {
                EventBus.getDefault().post(new RoamMessageArrivedEvent(((RoamNewMessage) received).roamMessage));
            } else if (received instanceof RobotPushMessage) {
                EventBus.getDefault().post(new RobotMessageInsertEvent(((RobotPushMessage) received).mRobotMessage));
            }
            onNewMessage(message);
        }
        // Other listeners still get the messages.
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        setChanged();
        notifyObservers(locator);
    }
}
