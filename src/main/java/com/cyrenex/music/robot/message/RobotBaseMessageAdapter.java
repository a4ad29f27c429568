/*
 * Shared base for robot chat message adapters. Each subclass supplies a content layout id and a
 * binder. This class creates a RobotMessagePresenter for each item and builds the row by inflating
 * a self or other-party bubble, then nesting the content layout inside the bubble's message
 * container.
 */
package com.cyrenex.music.robot.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public abstract class RobotBaseMessageAdapter extends ItemAdapter<RobotMessage> {
    /**
     * Fixed in the constructor; true selects item_robot_self_message in createView, and false
     * selects item_robot_message.
     */
    private boolean isSelf;

    public RobotBaseMessageAdapter(boolean isSelf) {
        this.isSelf = isSelf;
    }

    @Override
    public DataUpdatable<RobotMessage> createPresenter(@Nullable ObservableItemList<RobotMessage> parent) {
        return new RobotMessagePresenter();
    }

    public abstract int getItemLayoutId();

    @Override
    public View createView(int key, ViewGroup parent) {
        View message = LayoutInflater.from(parent.getContext()).inflate(isSelf ? R.layout.item_robot_self_message : R.layout.item_robot_message, parent, false);
        // Both bubble layouts are expected to hold a ViewGroup with id message; the content layout
        // is placed there.
        ViewGroup viewGroup = (ViewGroup) message.findViewById(R.id.message);
        // attachToRoot true adds the content to the container, so the returned row is the outer
        // bubble rather than the content view.
        LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), viewGroup, true);
        return message;
    }
}
