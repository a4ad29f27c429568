/*
 * Fragment that creates a RobotSettingPresenter and binds it to the view through a
 * RobotSettingBinder added to the composite binder. updatePresenters calls load on it, and the
 * layout is fg_robot_setting.
 */
package com.cyrenex.music.robot;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.robot.binder.RobotSettingBinder;
import com.cyrenex.music.robot.presenter.RobotSettingPresenter;

public class RobotSettingFragment extends BindingFragment {

    private RobotSettingPresenter presenter;

    @Override
    protected void prepareBinder( View view, CompositeBinder binder ) {
        presenter = new RobotSettingPresenter();
        binder.add( new RobotSettingBinder( this, presenter, view ) );
    }

    @Override
    protected void updatePresenters() {
        // There is no null check, so prepareBinder must run first or presenter is still null here.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_robot_setting;
    }

}
