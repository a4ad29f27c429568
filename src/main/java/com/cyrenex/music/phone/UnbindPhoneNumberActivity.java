/*
 * Hosts UnBindPhoneFragment, passing the launching intent's extras on as the fragment's arguments.
 */
package com.cyrenex.music.phone;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class UnbindPhoneNumberActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new UnBindPhoneFragment();
        // getExtras returns null when the intent carries none, so the fragment's arguments can be
        // null.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
