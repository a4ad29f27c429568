/*
 * Exposes one chat message and its position to a list row, with a nested UserPresenter for the
 * sender. updateData replaces both and fires a change of every property.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.presenter.UserPresenter;

import java.util.List;

public class GroupMessagePresenter extends BasePresenter implements DataUpdatable {
    private ChatMessage message;
    private int index;
    public UserPresenter userPresenter = new UserPresenter();

    /**
     * 与另一条消息的时间间隔是否超过5分钟
     * @param after 另一条消息
     * @return 超过5分钟返回true
     */
    public boolean isTimeGapLarge(ChatMessage after) {
        if (message == null || after == null) {
            return false;
        } else {
            // Order does not matter. Messages at 600000 and 901000 ms differ by 301000, which is
            // above 300000, so the result is true; exactly five minutes gives false.
            long d = Math.abs(message.createdTimeMillis - after.createdTimeMillis);
            return d > 5 * 60 * 1000;
        }
    }

    public int getIndex() {
        return index;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public List<Picture> getPictures() {
        return message == null ? null : message.imageList;
    }

    public SendStatus getStatus() {
        // With no message the status reads SendSucc, and GroupMessageStatusBinder handles that by
        // hiding its view.
        return message == null ? SendStatus.SendSucc : message.status;
    }

    public String getText() {
        return message == null ? null : message.text;
    }

    public long getTimeStamp() {
        return message == null ? 0 : message.createdTimeMillis;
    }

    @Override
    public void updateData(int position, Object data) {
        ChatMessage message = (ChatMessage) data;
        this.index = position;
        this.message = message;
        // data must be a non-null ChatMessage, since its owner is read here.
        userPresenter.updateData(0, message.owner);
        fireChangeAll();
    }
}
