/*
 * Hosts RoamStatusFragment with swipe-back turned off. The launching intent's extras become the
 * fragment's arguments, which is where the fragment reads "default_state".
 */
package com.cyrenex.music.roam;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

public class RoamStatusActivity extends BaseFragmentActivity {
    @Override
    protected final Fragment createContentFragment() {
        setSwipeBackEnable(false);
        RoamStatusFragment fragment = new RoamStatusFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
