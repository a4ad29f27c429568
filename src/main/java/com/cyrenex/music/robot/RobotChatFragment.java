/*
 * Fragment that creates a RobotChatPresenter in prepareBinder, adds a RobotChatBinder wrapping it
 * and the view to the composite binder, calls load on the presenter in updatePresenters, and uses
 * the fg_robot_chat layout.
 */
package com.cyrenex.music.robot;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.robot.binder.RobotChatBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;

public class RobotChatFragment extends BindingFragment {

    RobotChatPresenter presenter;

    @Override
    protected void prepareBinder( View view, CompositeBinder binder ) {
        presenter = new RobotChatPresenter();
        binder.add( new RobotChatBinder( this, presenter, view ) );
    }

    @Override
    protected void updatePresenters() {
        // There is no null guard here, so prepareBinder must have set presenter before this runs.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_robot_chat;
    }

}
