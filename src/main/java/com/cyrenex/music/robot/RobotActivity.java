/*
 * Activity subclass of BaseFragmentActivity: createFragment returns a new RobotChatFragment on
 * each call, and needStatusBar returns true.
 */
package com.cyrenex.music.robot;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class RobotActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new RobotChatFragment();
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

}
