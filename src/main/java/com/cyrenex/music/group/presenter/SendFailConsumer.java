/*
 * Failure handler for sending one chat message: it marks that message as failed, asks
 * GroupChannelMessagesPresenter to refresh the row found by the message id, and logs the cause.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.SendStatus;

import io.reactivex.functions.Consumer;

class SendFailConsumer implements Consumer {
   final ChatMessage chatMessage;
   final GroupChannelMessagesPresenter presenter;

   SendFailConsumer(GroupChannelMessagesPresenter groupchannelmessagespresenter, ChatMessage chatMessage) {
      this.presenter = groupchannelmessagespresenter;
      this.chatMessage = chatMessage;
   }

   @Override
   public void accept(Object object) throws Exception {
      Throwable throwable;
      throwable = (Throwable) object;
      // The status is set before the refresh so the redrawn row shows the failed state.
      this.chatMessage.status = SendStatus.SendFail;
      this.presenter.fireItemChanged(this.presenter.indexOfByItemId(this.chatMessage.id));
      Logger.errorWithCause("ChannelMessagesPresenter", "send channel message exception", throwable);
   }
}
