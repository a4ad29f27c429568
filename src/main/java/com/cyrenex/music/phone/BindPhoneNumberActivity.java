/*
 * Hosts BindPhoneFragment, passing the launching intent's extras on as the fragment's arguments.
 */
package com.cyrenex.music.phone;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class BindPhoneNumberActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new BindPhoneFragment();
        // getExtras returns null when the intent has no extras, and the fragment then gets null
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
