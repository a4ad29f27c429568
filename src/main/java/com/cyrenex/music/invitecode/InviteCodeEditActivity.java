/*
 * Hosts InviteCodeEditFragment and hands it the launching intent's extras as its arguments, which
 * is where code_category is read.
 */
package com.cyrenex.music.invitecode;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

public class InviteCodeEditActivity extends BaseFragmentActivity {

    @Override
    protected final Fragment createContentFragment() {
        InviteCodeEditFragment fragment = new InviteCodeEditFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

}
