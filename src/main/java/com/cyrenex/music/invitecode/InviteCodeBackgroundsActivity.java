/*
 * Hosts the invite code background picker, calling setSwipeBackEnable(false) and then returning
 * InviteCodeBackgroundsFragment as its content.
 */
package com.cyrenex.music.invitecode;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

public class InviteCodeBackgroundsActivity extends BaseFragmentActivity {

    @Override
    protected final Fragment createContentFragment() {
        setSwipeBackEnable(false);
        return new InviteCodeBackgroundsFragment();
    }

}
