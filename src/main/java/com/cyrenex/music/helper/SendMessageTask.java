/*
 * Sends a custom one-to-one IM message to peerId that carries a JSON-serialized
 * CustomMessageModel, as a Callable so the caller chooses the thread. call builds the offline push
 * settings and the custom element and starts the send through the peer's conversation. It then
 * posts the message to MessageEvent on the main thread without waiting for the result. On success
 * the callback hands the sent message to NewMessageConsumer on the main thread and reports the
 * chat action through userApi.
 */
package com.cyrenex.music.helper;

import android.net.Uri;
import android.util.Log;

import app.util.CommonUtils;

import com.google.gson.Gson;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.model.DataReportChatMessageTypeEvent;
import com.cyrenex.music.model.CustomMessageModel;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

final class SendMessageTask implements Callable {
    /**
     * Shown before the message text in the offline push description.
     */
    final String senderName;
    final String messageText;
    final CustomMessageModel model;
    final String peerId;
    final UserApi userApi;

    SendMessageTask(String senderName, String messageText, CustomMessageModel model, String peerId, UserApi userApi) {
        this.senderName = senderName;
        this.messageText = messageText;
        this.model = model;
        this.peerId = peerId;
        this.userApi = userApi;
    }

    @Override
    public Object call() throws Exception {
        // Builds a one-to-one message whose only element is the serialized model, with offline
        // push enabled. Always returns 1, both when addElement fails and once the send is started;
        // whether sending worked is only known in the callback.
        final TIMMessage timMessage = new TIMMessage();
        TIMMessageOfflinePushSettings timMessageOfflinePushSettings = new TIMMessageOfflinePushSettings();
        timMessageOfflinePushSettings.setEnabled(true);
        // The push description is sender and text joined by a colon, so sender x and text hello
        // give x:hello.
        timMessageOfflinePushSettings.setDescr(String.format("%s:%s", senderName, messageText));
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setSound(Uri.parse(CommonUtils.newBuilder("android.resource://").append(Application.getInstance().getPackageName()).append("/").append(R.raw.incoming).toString()));
        timMessageOfflinePushSettings.setAndroidSettings(androidSettings);
        androidSettings.setOPPOChannelID("pop");
        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iosSettings.setBadgeEnabled(true);
        iosSettings.setSound("/path/to/sound/file");
        timMessageOfflinePushSettings.setIosSettings(iosSettings);
        timMessage.setOfflinePushSettings(timMessageOfflinePushSettings);

        TIMCustomElem timCustomElem = new TIMCustomElem();
        // Gson serializes model to JSON. getBytes() without a charset uses the platform
        // default, which is UTF-8 on Android.
        timCustomElem.setData(new Gson().toJson(model).getBytes());
        // A nonzero result from addElement stops the task before anything is sent or posted to
        // MessageEvent.
        if (timMessage.addElement(timCustomElem) != 0) {
            Logger.log("TimHelper", "addElement failed");
            return 1;
        }
        // C2C selects the one-to-one conversation with peerId.
        TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        timConversation.sendMessage(timMessage, new TIMValueCallBack() {
            @Override
            public void onError(int code, String desc){
                // Send failures are only logged, so no event is posted and nothing is reported.
                String error = new StringBuilder(50).append("send message error").append(desc).toString();
                try {
                    Log.e("TimHelper", error);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSuccess(Object o) {
                // Hands the sent message to NewMessageConsumer on the main thread, then reports
                // the chat. Only a successful send produces a DataReportChatMessageTypeEvent.
                TIMMessage msg = (TIMMessage)o;
                // Switches to the main thread before NewMessageConsumer, which is built with this
                // callback, gets the message.
                Observable.just(msg)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NewMessageConsumer(this));

                // This runs on the callback's thread, not the main thread, and reads
                // model.userAction from the task's model.
                userApi.reportData(new DataReportChatMessageTypeEvent(peerId, model.userAction));
            }
        });
        // Posts the outgoing message to MessageEvent right after sendMessage starts, so listeners
        // see it even if the send later fails.
        Observable.just(timMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MessageEvent.getInstance().onNewMessage(timMessage);
                    }
                });
        return 1;
    }
}
