/*
 * Builds the same custom JSON message, with offline push description and sound, as
 * SendCustomMessageTask, but sends it with sendOnlineMessage and no callback. Unlike that task, it
 * doesn't notify MessageEvent, log the send result or report a user action. call() returns 1
 * whether addElement failed or the send was issued.
 */
package com.cyrenex.music.helper;

import android.net.Uri;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.CustomMessageModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;

import java.util.concurrent.Callable;

final class SendOnlineMessageTask implements Callable {
  final String userName;

  final String messageText;

  final CustomMessageModel model;

  final String conversationId;

  SendOnlineMessageTask(String userName, String messageText, CustomMessageModel model, String conversationId) {
    this.userName = userName;
    this.messageText = messageText;
    this.model = model;
    this.conversationId = conversationId;
  }

  @Override
  public Object call() throws Exception {
    TIMMessage message = new TIMMessage();
    TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
    settings.setEnabled(true);
    // The push text joins userName and messageText with a colon, such as "user1:hello".
    settings.setDescr(
        String.format("%s:%s", userName, messageText));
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
    // The element's bytes are the model's JSON in the platform default charset.
    elem.setData(model.toJsonString().getBytes());
    // 添加一个元素，多个元素组成一条消息。
    if (message.addElement(elem) != 0) {
      Logger.debug("TimHelper", "addElement failed");
      return 1;
    }
    // With a null callback, the outcome of this send is not observed anywhere.
    TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId).sendOnlineMessage(
        message, null);
    return 1;
  }
}
