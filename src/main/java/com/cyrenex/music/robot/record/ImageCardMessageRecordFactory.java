/*
 * Produces chat-record list items for image-card robot messages: createView inflates the item
 * layout, createPresenter makes a fresh BaseRobotMessagePresenter, and createBinder joins the
 * view, that presenter and the record list presenter. The binder's cast relies on the data
 * presenter being the type that createPresenter returns.
 */
package com.cyrenex.music.robot.record;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.robot.binder.RobotImageCardMessageRecordBinder;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

import app.util.CommonUtils;

public class ImageCardMessageRecordFactory extends ItemAdapter<BaseRobotMessage> {
    @Override
    public View createView(int itemType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_robot_image_card_message_record, parent, false);
    }

    @Override
    public DataUpdatable<BaseRobotMessage> createPresenter(ObservableItemList<BaseRobotMessage> parentPresenter) {
        // A new instance on every call, so no two items share one presenter.
        return new BaseRobotMessagePresenter<>();
    }

    @Override
    public LifecycleBinder createBinder(int position, View view, ObservableItemList<BaseRobotMessage> parentPresenter, DataUpdatable<BaseRobotMessage> dataPresenter) {
        // Fails with ClassCastException unless the list presenter is a RobotChatRecordPresenter
        // and the data presenter a BaseRobotMessagePresenter.
        return new RobotImageCardMessageRecordBinder((RobotChatRecordPresenter) parentPresenter, (BaseRobotMessagePresenter) dataPresenter, view);
    }
}
