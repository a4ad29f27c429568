package com.cyrenex.music.helper;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

/**
 * Posts a successfully sent message to MessageEvent again, so the chat replaces its local echo and
 * shows the message as sent.
 */
class NewMessageConsumer implements io.reactivex.functions.Consumer {
  final TIMValueCallBack callback;

  NewMessageConsumer(TIMValueCallBack callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) throws Exception {
    MessageEvent.getInstance().onNewMessage((TIMMessage) o);
  }
}
