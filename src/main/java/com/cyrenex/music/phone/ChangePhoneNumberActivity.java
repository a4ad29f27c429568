/*
 * Hosts ChangePhoneFragment, passing the launching intent's extras on as the fragment's arguments.
 */
package com.cyrenex.music.phone;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class ChangePhoneNumberActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Fragment fragment = new ChangePhoneFragment();
        // A launch without extras gives the fragment null arguments, since getExtras then returns
        // null.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

}
