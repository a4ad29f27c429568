/*
 * Item adapter for a RobotMessage loading row that does not extend RobotMessageFactory. createView
 * inflates item_robot_loading_message directly, and createPresenter returns a new
 * RobotMessagePresenter per row. createBinder hands that presenter and the view to a
 * RobotMessageLoadingBinder.
 */
package com.cyrenex.music.robot.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotMessageLoadingBinder;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

import app.util.CommonUtils;

public class RobotMessageLoadingFactory extends ItemAdapter<RobotMessage> {

    public RobotMessageLoadingFactory() {
    }

    @Override
    public Bindable createBinder( int viewType, View view, @Nullable final ObservableItemList<RobotMessage> listPresenter, final DataUpdatable<RobotMessage> itemPresenter ) {
        // The list presenter is not used and may be null. Only the item presenter, cast to the
        // RobotMessagePresenter that createPresenter makes, reaches the binder.
        return new RobotMessageLoadingBinder( (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public DataUpdatable<RobotMessage> createPresenter( @Nullable ObservableItemList<RobotMessage> listPresenter ) {
        return new RobotMessagePresenter();
    }

    @Override
    public View createView( int viewType, ViewGroup parent ) {
        return CommonUtils.inflate( parent, R.layout.item_robot_loading_message, parent, false );
    }

}
