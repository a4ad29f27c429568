/*
 * Builds and sends a one-to-one IM message whose single custom element carries the model as JSON,
 * with offline push text and sound set. call() sends it through the C2C conversation for
 * conversationId. SendResultCallback then logs a failure, or on success posts the message to
 * MessageEvent via MessageAcceptor and reports model.userAction when userApi is set.
 */
package com.cyrenex.music.helper;

import android.net.Uri;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.CustomMessageModel;
import com.cyrenex.music.model.DataReportChatMessageTypeEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.concurrent.Callable;

/**
 * Sends model as a custom C2C message to conversationId with offline push enabled. After a
 * successful send it can report the user action through userApi.
 */
final class SendCustomMessageTask implements Callable {
  final String userName;

  final String messageText;

  final CustomMessageModel model;

  final String conversationId;

  final com.cyrenex.music.api.UserApi userApi;

  SendCustomMessageTask(
      String userName, String messageText, CustomMessageModel model, String conversationId,
      com.cyrenex.music.api.UserApi userApi) {
    this.userName = userName;
    this.messageText = messageText;
    this.model = model;
    this.conversationId = conversationId;
    this.userApi = userApi;
  }

  @Override
  public Object call() throws Exception {
    final TIMMessage message = new TIMMessage();
    TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
    settings.setEnabled(true);
    // The push text is "name:text"; for example, userName "user1" and messageText "hello" give
    // "user1:hello".
    settings.setDescr(String.format("%s:%s", userName, messageText));
    TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
    androidSettings.setSound(
        Uri.parse(new StringBuilder("android.resource://").append(Application.getInstance().getPackageName()).append("/").append(
            R.raw.incoming).toString()));
    settings.setAndroidSettings(androidSettings);
    androidSettings.setOPPOChannelID("pop");
    TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
    iosSettings.setBadgeEnabled(true);
    iosSettings.setSound("/path/to/sound/file");
    settings.setIosSettings(iosSettings);
    message.setOfflinePushSettings(settings);

    TIMCustomElem elem = new TIMCustomElem(); // 自定义消息
    // getBytes() encodes the JSON with the platform default charset.
    elem.setData(model.toJsonString().getBytes());
    // 添加一个元素，多个元素组成一条消息。
    if (message.addElement(elem) != 0) {
      Logger.debug("TimHelper", "addElement failed");
      return 1;
    }
    TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId).sendMessage(message,
        new SendResultCallback());//发送消息回调
    // Posts the message to MessageEvent on the main thread right after sendMessage is called,
    // before and regardless of the send result; onSuccess posts it a second time.
    io.reactivex.Observable.just(message).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
      @Override
      public void accept(Object o) throws Exception {
        MessageEvent.getInstance().onNewMessage(message);
      }
    });
    return 1;
  }

  /**
   * Callback for the send; its task field lets MessageAcceptor read the outer task's messageText.
   */
  final class SendResultCallback implements TIMValueCallBack {
    final SendCustomMessageTask task = SendCustomMessageTask.this;

    @Override
    public void onError(int code, String desc) {//发送消息失败
      // A failure is only logged; no listener call, retry or report follows.
      Logger.error("TimHelper", "send message error" + desc);
    }

    @Override
    public void onSuccess(Object o) {//发送消息成功
      // observeOn moves MessageAcceptor's work onto the main thread, whatever thread delivered
      // this callback.
      io.reactivex.Observable.just(((TIMMessage) o)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MessageAcceptor(this));

      // userApi may be null, and then the data report is skipped.
      if (userApi != null) {
        userApi.reportData(new DataReportChatMessageTypeEvent(conversationId, model.userAction));
      }
    }
  }
}
