/*
 * Fragment that creates a RobotChatRecordPresenter in prepareBinder and adds a
 * RobotChatRecordMessagesBinder for it to the composite binder. updatePresenters then loads that
 * presenter, and the view comes from the fg_robot_record layout.
 */
package com.cyrenex.music.robot;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.robot.binder.RobotChatRecordMessagesBinder;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

public class RobotChatRecordFragment extends BindingFragment {

    RobotChatRecordPresenter presenter;

    @Override
    protected void prepareBinder( View view, CompositeBinder binder ) {
        presenter = new RobotChatRecordPresenter();
        binder.add( new RobotChatRecordMessagesBinder( this, presenter, view ) );
    }

    @Override
    protected void updatePresenters() {
        // presenter is assigned only in prepareBinder, so if updatePresenters runs first the load
        // is skipped instead of throwing.
        if ( presenter == null ) {
            return;
        }

        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_robot_record;
    }

}
