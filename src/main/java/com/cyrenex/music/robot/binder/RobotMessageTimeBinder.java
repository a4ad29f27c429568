/*
 * Shows or hides the time divider above a robot message each time the message presenter's id
 * property changes. The divider appears only for a message with a non-empty id that the chat
 * record presenter says needs one. It shows the message's creation time through
 * CommonUtils.setDateText.
 */
package com.cyrenex.music.robot.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

/**
 * 时间点轴Binder
 */
public class RobotMessageTimeBinder extends PresenterBinder<BaseRobotMessagePresenter> {
    public RobotMessageTimeBinder(final RobotChatRecordPresenter recordPresenter, final BaseRobotMessagePresenter messagePresenter, final TextView timeView) {
        super(messagePresenter);
        add("id", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (!TextUtils.isEmpty(messagePresenter.getMessageId()) && recordPresenter.isTimeDividerNeeded(messagePresenter.getMessage())) {
                    CommonUtils.setDateText(timeView, messagePresenter.getCreatedTimeMillis(), 0);
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is reset in both branches, so the view always matches the message
                    // it currently shows.
                    timeView.setVisibility(View.GONE);
                }
            }
        });
    }
}
