/*
 * Item adapter for song messages in the robot chat. It always uses the non-self bubble with
 * item_robot_song_message nested inside it. Rows are bound by a RobotSongMessageBinder.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotSongMessageBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotSongMessageAdapter extends RobotBaseMessageAdapter {

    public RobotSongMessageAdapter() {
        super(false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View v, ObservableItemList<RobotMessage> parent, DataUpdatable<RobotMessage> presenter) {
        // The casts assume a RobotChatPresenter list and the RobotMessagePresenter from the base
        // createPresenter; any other type throws ClassCastException.
        return new RobotSongMessageBinder((RobotChatPresenter) parent, (RobotMessagePresenter) presenter, v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_robot_song_message;
    }
}
