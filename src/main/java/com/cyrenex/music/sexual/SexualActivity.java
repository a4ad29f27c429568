/*
 * Hosts the fragment that edits a user's tagSexual value: start packs the User into the launch
 * intent under "user", and createFragment hands the whole extras bundle to that fragment as its
 * arguments, where it is read back.
 */
package com.cyrenex.music.sexual;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class SexualActivity extends BaseFragmentActivity {

    public static void start(Context context, User user) {
        IntentBuilder builder = new IntentBuilder(SexualActivity.class);
        builder.putParcelable("user", user);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new SexualFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
