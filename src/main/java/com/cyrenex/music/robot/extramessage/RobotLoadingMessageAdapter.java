package com.cyrenex.music.robot.extramessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.BaseItemMapper;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataPresenter;
import com.cyrenex.common.presenter.ParentPresenter;
import com.cyrenex.music.R;
import com.cyrenex.music.model.ChatCard;
import com.cyrenex.music.robot.binder.RobotMessageLoadingBinder;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

/**
 * Extends BaseItemMapper directly, so its layout is inflated on its own without the bubble wrapper
 * from RobotBaseMessageAdapter.
 */
public class RobotLoadingMessageAdapter extends BaseItemMapper<ChatCard> {

    @Override
    public LifecycleBinder createBinder(int type, View v, @Nullable ParentPresenter<ChatCard> parentPresenter, DataPresenter<ChatCard> chatCardDataPresenter) {
        // The parent presenter is not used. The cast holds because createPresenter below always
        // returns a RobotMessagePresenter.
        return new RobotMessageLoadingBinder((RobotMessagePresenter) chatCardDataPresenter, v);
    }

    @Override
    public DataPresenter<ChatCard> createPresenter(@Nullable ParentPresenter<ChatCard> parentPresenter) {
        return new RobotMessagePresenter();
    }

    @Override
    public View createView(int type, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robot_loading_message, parent, false);
    }
}
