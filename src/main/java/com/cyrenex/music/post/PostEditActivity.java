/*
 * Activity hosting PostEditFragment with swipe-back turned off and a status bar. Back presses go
 * to the fragment first.
 */
package com.cyrenex.music.post;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class PostEditActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        setSwipeBackEnable(false);
        return new PostEditFragment();
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The cast assumes the current fragment is a PostEditFragment. The default back action
        // runs only when handleBack returns false.
        PostEditFragment fragment = (PostEditFragment) getCurrentFragment();
        if (fragment != null && fragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }
}
