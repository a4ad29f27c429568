/*
 * Recycler adapter for BaseRobotMessage items that only forwards a map from string keys to item
 * adapters, together with the record presenter, to RecyclerListAdapter.
 */
package com.cyrenex.music.robot;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

import java.util.Map;

public class RobotChatRecordMessageAdapter extends RecyclerListAdapter<BaseRobotMessage> {

    public RobotChatRecordMessageAdapter( Map<String, ItemAdapter<BaseRobotMessage>> factory, RobotChatRecordPresenter pane ) {
        super( factory, pane );
    }

}
