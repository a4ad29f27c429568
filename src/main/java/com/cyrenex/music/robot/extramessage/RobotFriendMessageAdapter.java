/*
 * Item adapter for friend messages in the robot chat. It passes false to the base adapter, so each
 * row is the non-self bubble with item_robot_friend_message nested inside it. Rows are bound by a
 * RobotFriendMessageBinder that gets the chat list presenter, the per-item presenter and the row
 * view.
 */
package com.cyrenex.music.robot.extramessage;

import android.view.View;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotFriendMessageBinder;
import com.cyrenex.music.robot.message.RobotBaseMessageAdapter;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotFriendMessageAdapter extends RobotBaseMessageAdapter {

    public RobotFriendMessageAdapter() {
        super(false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View v, ObservableItemList<RobotMessage> parentPresenter, DataUpdatable<RobotMessage> chatCardDataPresenter) {
        // Both casts assume the list presenter is a RobotChatPresenter and the item presenter is
        // the RobotMessagePresenter made by the base createPresenter; any other type throws
        // ClassCastException.
        return new RobotFriendMessageBinder((RobotChatPresenter) parentPresenter, (RobotMessagePresenter) chatCardDataPresenter, v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_robot_friend_message;
    }
}
