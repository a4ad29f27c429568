/*
 * Sends a picture as a channel message. The first picture update made while no message exists
 * builds a ChannelMessage from the picture. Errors mark the message as failed before the base
 * error state is set.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;

public class PicMessageSendPresenter extends PicHolderPresenter {

    public ChannelMessage message;

    /**
     * Starts with no message; one is created on the first update that yields a picture.
     */
    public PicMessageSendPresenter() {
    }

    public PicMessageSendPresenter(ChannelMessage chatMessage) {
        if (chatMessage != null) {
            this.message = chatMessage;
        }
    }

    @Override
    public void updateData(int i, String str) {
        super.updateData(i, str);
        Picture picture = getPicture();
        if (this.message == null && picture != null) {
            this.message = new ChannelMessage(picture);
        }
    }

    public ChannelMessage getMessage() {
        return this.message;
    }

    /**
     * The status is set before the base error fires, so listeners already see SendFail.
     */
    @Override
    public void setError(String error) {
        if (this.message != null) {
            this.message.status = SendStatus.SendFail;
        }
        super.setError(error);
    }
}
