/*
 * Looks up the settings screen's views by id and stores them in RobotSettingBinder: the four rows
 * as plain Views and the toolbar as a WToolbar. The assignments do not depend on each other. Any
 * missing id throws during ButterKnife.bind, before RobotSettingBinder's constructor adds its
 * child binders and listeners.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class RobotSettingBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotSettingBinder_ViewBinding(RobotSettingBinder target, View source) {
        target.robotRecord = Utils.findRequiredView(source, R.id.robot_record, "field 'robotRecord'");
        target.recommendFriend = Utils.findRequiredView(source, R.id.recommend_friend, "field 'recommendFriend'");
        target.recommendFM = Utils.findRequiredView(source, R.id.recommend_fm, "field 'recommendFM'");
        target.daily = Utils.findRequiredView(source, R.id.daily, "field 'daily'");
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    @Override
    public void unbind() {
    }
}
