/*
 * Wires the robot settings screen to RobotSettingPresenter. There are three toggle rows: friend
 * recommendation, FM recommendation and daily. Each row shows its state through the view's
 * selected flag, which only a property listener sets, and each click calls the matching toggle
 * method. A record row opens RobotChatRecordActivity, and ToolbarBinder handles the toolbar.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.robot.RobotChatRecordActivity;
import com.cyrenex.music.robot.presenter.RobotSettingPresenter;

public class RobotSettingBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.robot_record)
    View robotRecord;
    @BindView(R.id.recommend_friend)
    View recommendFriend;
    @BindView(R.id.recommend_fm)
    View recommendFM;
    @BindView(R.id.daily)
    View daily;

    public RobotSettingBinder(BaseFragment fragment, final RobotSettingPresenter presenter,
                              final View view) {
        ButterKnife.bind(this, view);
        // Toolbar behaviour is delegated to ToolbarBinder, which is added first among the
        // children.
        add(new ToolbarBinder(fragment, mWToolbar));
        // Opens the chat record screen with the root view's context.
        add(new ClickBinder(robotRecord, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(RobotChatRecordActivity.class)
                        .start(view.getContext());
            }
        }));
        // Each listener ties one presenter property name to one row: "fMRecommend",
        // "friendRecommend" and "daily". These names must match the names the presenter fires, or
        // the rows never update.
        presenter.addPropertyChangeListener("fMRecommend", new PropertyListener() {
            @Override
            public void propertyChanged() {
                recommendFM.setSelected(presenter.getFMRecommend());
            }
        });
        presenter.addPropertyChangeListener("friendRecommend", new PropertyListener() {
            @Override
            public void propertyChanged() {
                recommendFriend.setSelected(presenter.getFriendRecommend());
            }
        });
        presenter.addPropertyChangeListener("daily", new PropertyListener() {
            @Override
            public void propertyChanged() {
                daily.setSelected(presenter.getDaily());
            }
        });
        // Clicks only ask the presenter to toggle. The rows' selected state changes only through
        // the property listeners above.
        add(new ClickBinder(recommendFriend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleFriendRecommend();
            }
        }));
        add(new ClickBinder(recommendFM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleFMRecommend();
            }
        }));
        add(new ClickBinder(daily, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleDaily();
            }
        }));
    }
}
