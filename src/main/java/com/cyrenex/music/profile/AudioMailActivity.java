/*
 * Hosts AudioMailFragment for a given user. start puts the user under the "user" extra, and
 * createFragment passes all intent extras to the fragment as its arguments.
 */
package com.cyrenex.music.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class AudioMailActivity extends BaseFragmentActivity {
    public static void start(Context context, User user) {
        // A null user opens nothing.
        if (user == null) {
            return;
        }
        context.startActivity(new IntentBuilder(AudioMailActivity.class).createIntent(context).putExtra("user", user));
    }

    @Override
    protected Fragment createFragment() {
        Fragment fr = new AudioMailFragment();
        fr.setArguments(getIntent().getExtras());
        return fr;
    }
}
