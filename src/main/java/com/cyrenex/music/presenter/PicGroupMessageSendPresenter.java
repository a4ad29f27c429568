/*
 * Sends a picture as a group chat message. When a picture path arrives and no message exists yet,
 * a ChatMessage is built from the picture and the stored sender. Any error marks that message as
 * failed.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.model.User;

public class PicGroupMessageSendPresenter extends PicHolderPresenter {

    public ChatMessage message;
    private User sender;

    /**
     * A null chat message leaves message null, so the first update that yields a picture creates
     * it.
     */
    public PicGroupMessageSendPresenter(ChatMessage chatMessage, User user) {
        if (chatMessage != null) {
            this.message = chatMessage;
        }
        this.sender = user;
    }

    @Override
    public void updateData(int i, String str) {
        super.updateData(i, str);
        Picture picture = getPicture();
        if (this.message == null && picture != null) {
            this.message = new ChatMessage(picture, this.sender);
        }
    }

    public ChatMessage getMessage() {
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
