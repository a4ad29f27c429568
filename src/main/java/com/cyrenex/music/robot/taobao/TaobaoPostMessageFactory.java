/*
 * Registers Taobao post messages with the robot chat list by giving the base
 * RobotBaseMessageAdapter, constructed with false, their item layout and a matching
 * RobotTaobaoPostMessageBinder.
 */
package com.cyrenex.music.robot.taobao;

import android.view.View;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.binder.RobotTaobaoPostMessageBinder;
import com.cyrenex.music.robot.message.RobotBaseMessageAdapter;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class TaobaoPostMessageFactory extends RobotBaseMessageAdapter {
    public TaobaoPostMessageFactory() {
        super(false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_robot_taobao_post_message;
    }

    @Override
    public LifecycleBinder createBinder(int position, View view, ObservableItemList parentPresenter, DataUpdatable dataPresenter) {
        return new RobotTaobaoPostMessageBinder((RobotChatPresenter) parentPresenter, (RobotMessagePresenter) dataPresenter, view);
    }
}
