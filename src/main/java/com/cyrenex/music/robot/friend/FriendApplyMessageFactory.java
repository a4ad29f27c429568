/*
 * Plugs friend-application messages into the robot chat list by naming their item layout and
 * building their binder; the rest of item handling comes from RobotBaseMessageAdapter, which
 * receives false at construction.
 */
package com.cyrenex.music.robot.friend;

import android.view.View;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotFriendApplyMessageBinder;
import com.cyrenex.music.robot.message.RobotBaseMessageAdapter;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class FriendApplyMessageFactory extends RobotBaseMessageAdapter {
    public FriendApplyMessageFactory() {
        super(false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_robot_friend_message_apply;
    }

    @Override
    public LifecycleBinder createBinder(int position, View view, ObservableItemList<RobotMessage> parentPresenter, DataUpdatable<RobotMessage> dataPresenter) {
        // Both casts require the chat list to be a RobotChatPresenter and the item presenter a
        // RobotMessagePresenter, otherwise a ClassCastException is thrown here.
        return new RobotFriendApplyMessageBinder((RobotChatPresenter) parentPresenter, (RobotMessagePresenter) dataPresenter, view);
    }
}
