/*
 * Item adapter for BaseRobotMessage song rows that skips RobotMessageFactory's wrapper. createView
 * inflates item_robot_song_message_record on its own, and createPresenter returns a new
 * BaseRobotMessagePresenter per row. createBinder passes the list and item presenters with the
 * view to RobotSongMessageRecordBinder.
 */
package com.cyrenex.music.robot.message;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.robot.binder.RobotSongMessageRecordBinder;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

import app.util.CommonUtils;

public class RobotSongMessageRecordFactory extends ItemAdapter<BaseRobotMessage> {

    public RobotSongMessageRecordFactory() {
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList<BaseRobotMessage> listPresenter, final DataUpdatable<BaseRobotMessage> itemPresenter ) {
        // The list presenter must be a RobotChatRecordPresenter, not the RobotChatPresenter that
        // the wrapped chat factories expect.
        return new RobotSongMessageRecordBinder( (RobotChatRecordPresenter) listPresenter, (BaseRobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public DataUpdatable<BaseRobotMessage> createPresenter( ObservableItemList<BaseRobotMessage> listPresenter ) {
        // listPresenter is ignored, and a new instance is returned on every call.
        return new BaseRobotMessagePresenter<>();
    }

    @Override
    public View createView( int viewType, ViewGroup parent ) {
        return CommonUtils.inflate( parent, R.layout.item_robot_song_message_record, parent, false );
    }

}
