/*
 * Lifecycle binder that attaches a tag-click listener to the action tag layout on bind and clears
 * it on unbind. The listener reads the layout, message and presenter back through this binder's
 * fields.
 */
package com.cyrenex.music.robot.binder;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.FlowTagLayout;

class ActionTagClickBinder implements LifecycleBinder {

    final FlowTagLayout layout;
    final RobotMessagePresenter message;
    final RobotChatPresenter presenter;

    ActionTagClickBinder(FlowTagLayout layout, RobotMessagePresenter message, RobotChatPresenter presenter) {
        this.layout = layout;
        this.message = message;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        // Each bind creates a fresh listener that holds this binder.
        layout.setOnTagClickListener(new ActionTagClickListener(this));
    }


    @Override
    public void unbind() {
        layout.setOnTagClickListener(null);
    }
}
