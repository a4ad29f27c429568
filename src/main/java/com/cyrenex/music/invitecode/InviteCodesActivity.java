/*
 * Hosts InviteCodesFragment, the user's invite-code list, as this activity's fragment.
 */
package com.cyrenex.music.invitecode;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

/**
 * 我的邀请码
 */
public class InviteCodesActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new InviteCodesFragment();
    }
}
