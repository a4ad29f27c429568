/*
 * Hosts the account settings screen: launch starts this activity through IntentBuilder, and
 * createFragment builds an AccountSettingFragment whose arguments are the launching intent's
 * extras.
 */
package com.cyrenex.music.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class AccountActivity extends BaseFragmentActivity {

    public static void launch(Context context) {
        new IntentBuilder(AccountActivity.class).start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new AccountSettingFragment();
        // When the intent has no extras these arguments are null, and the fragment then finishes
        // this activity.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
