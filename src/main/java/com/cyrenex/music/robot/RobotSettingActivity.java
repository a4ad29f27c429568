/*
 * Activity subclass of BaseFragmentActivity whose createFragment returns a new
 * RobotSettingFragment on each call.
 */
package com.cyrenex.music.robot;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class RobotSettingActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new RobotSettingFragment();
    }

}
