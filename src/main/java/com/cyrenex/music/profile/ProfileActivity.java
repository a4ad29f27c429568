/*
 * Hosts ProfileFragment for a user and passes all intent extras to the fragment as its arguments.
 * It returns false from needStatusBar.
 */
package com.cyrenex.music.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class ProfileActivity extends BaseFragmentActivity {

    public static void start(Context context, User user) {
        // A null user opens nothing.
        if (user == null)
            return;
        context.startActivity(new IntentBuilder(ProfileActivity.class).createIntent(context).putExtra("user", user));
    }

    @Override
    protected Fragment createFragment() {
        Fragment fr = new ProfileFragment();
        fr.setArguments(getIntent().getExtras());
        return fr;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

}
