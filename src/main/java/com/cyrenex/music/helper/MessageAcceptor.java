/*
 * Runs on the main thread after a custom message send succeeds: hands the sent message to
 * MessageEvent and logs the sending task's text at error level.
 */
package com.cyrenex.music.helper;

import com.cyrenex.common.log.Logger;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

class MessageAcceptor implements io.reactivex.functions.Consumer {
  final SendCustomMessageTask.SendResultCallback owner;

  MessageAcceptor(
      SendCustomMessageTask.SendResultCallback callback) {
    owner = callback;
  }

  @Override
  public void accept(Object o) throws Exception {
    TIMMessage timMessage = (TIMMessage) o;
    MessageEvent.getInstance().onNewMessage(timMessage);
    Logger.error("TimHelper", owner.task.messageText);
  }
}
