/*
 * Builds the entries of the robot mood menu dialog. Each entry gets its own RobotMoodPresenter,
 * and every binder also receives the RobotMoodsPresenter passed at construction.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMood;
import com.cyrenex.music.robot.binder.RobotMoodBinder;
import com.cyrenex.music.robot.presenter.RobotMoodPresenter;
import com.cyrenex.music.robot.presenter.RobotMoodsPresenter;

public class RobotMoodMapper extends ItemAdapter<RobotMood> {
    /**
     * Final and shared by every entry binder, so all entries work against one list-level
     * presenter.
     */
    private final RobotMoodsPresenter robotMoodsPresenter;

    public RobotMoodMapper(RobotMoodsPresenter robotMoodsPresenter) {
        this.robotMoodsPresenter = robotMoodsPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_dialog_robot_mood_menu, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<RobotMood> list, DataUpdatable<RobotMood> presenter) {
        // The list argument is ignored in favour of the stored robotMoodsPresenter. The row cast
        // expects the RobotMoodPresenter from createPresenter.
        return new RobotMoodBinder(robotMoodsPresenter, (RobotMoodPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<RobotMood> createPresenter(@Nullable ObservableItemList<RobotMood> list) {
        // A fresh presenter for each entry; createBinder later casts it back to
        // RobotMoodPresenter.
        return new RobotMoodPresenter();
    }
}
