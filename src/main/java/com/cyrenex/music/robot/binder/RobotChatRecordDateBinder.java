/*
 * Shows or hides a date divider for a chat record message. On each change of the message's "id"
 * property, the date view shows the message's creation time only if the id is non-empty and the
 * record presenter reports that a time divider is needed for this message. Otherwise the view is
 * hidden.
 */
package com.cyrenex.music.robot.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

import app.util.CommonUtils;

public class RobotChatRecordDateBinder extends PresenterBinder<BaseRobotMessagePresenter> {

    public RobotChatRecordDateBinder(final RobotChatRecordPresenter presenter, final BaseRobotMessagePresenter message, final TextView dateView) {
        super(message);
        this.add("id", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // An empty id short-circuits, so the presenter is never asked about a message
                // without an id.
                if (!TextUtils.isEmpty(message.getMessageId()) && presenter.isTimeDividerNeeded(message.getMessage())) {
                    CommonUtils.setDateText(dateView, message.getCreatedTimeMillis(), 0);
                    dateView.setVisibility(View.VISIBLE);
                } else {
                    dateView.setVisibility(View.GONE);
                }
            }
        });

    }
}
