/*
 * Item adapter for the loading placeholder row in the robot chat. It creates one
 * RobotMessagePresenter per item and inflates item_robot_loading_message directly under the list
 * parent. The row is bound by a RobotMessageLoadingBinder, which receives only the item presenter
 * and the view.
 */
package com.cyrenex.music.robot.extramessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotMessageLoadingBinder;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

/**
 * Extends ItemAdapter directly, so its layout is inflated on its own without the bubble wrapper
 * from RobotBaseMessageAdapter.
 */
public class RobotLoadingMessageAdapter extends ItemAdapter<RobotMessage> {

    @Override
    public LifecycleBinder createBinder(int type, View v, @Nullable ObservableItemList<RobotMessage> parentPresenter, DataUpdatable<RobotMessage> chatCardDataPresenter) {
        // The parent list is not passed on, so the binder works from the per-item presenter alone;
        // the cast relies on the type returned by createPresenter below.
        return new RobotMessageLoadingBinder((RobotMessagePresenter) chatCardDataPresenter, v);
    }

    @Override
    public DataUpdatable<RobotMessage> createPresenter(@Nullable ObservableItemList<RobotMessage> parentPresenter) {
        return new RobotMessagePresenter();
    }

    @Override
    public View createView(int type, ViewGroup parent) {
        // With attachToRoot false, the parent supplies only layout params, and the list attaches
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robot_loading_message, parent, false);
    }
}
