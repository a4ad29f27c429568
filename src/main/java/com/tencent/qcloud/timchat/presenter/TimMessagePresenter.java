/*
 * Presents one chat row: updateData stores the message, stamps it with the peer user and fires a
 * full change; getSelf asks the injected UserService for the signed-in user on each call.
 */
package com.tencent.qcloud.timchat.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;
import com.tencent.qcloud.timchat.model.Message;

/**
 * One row of the binder-based chat: the message and the two users of the chat.
 */
public class TimMessagePresenter extends BasePresenter implements DataUpdatable<Message> {

    UserService userService;

    private final User peer;
    private Message message;

    public TimMessagePresenter(User peer) {
        Dagger.INSTANCE.injectTimMessagePresenter(this);
        this.peer = peer;
    }

    @Override
    public void updateData(int position, Message data) {
        message = data;
        // A null message is stored without stamping and still fires the change.
        if (message != null) {
            message.mUser = peer;
        }
        fireChangeAll();
    }

    public Message getMessage() {
        return message;
    }

    public User getPeer() {
        return peer;
    }

    /**
     * Not cached; each call asks the service again.
     */
    public User getSelf() {
        return userService.getLoginUser();
    }
}
