/*
 * Activity subclass of BaseFragmentActivity whose createFragment returns a new
 * RobotChatRecordFragment on each call.
 */
package com.cyrenex.music.robot;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class RobotChatRecordActivity extends BaseFragmentActivity {

    /**
     * @return create a fragment.
     */
    @Override
    protected Fragment createFragment() {
        return new RobotChatRecordFragment();
    }

}
