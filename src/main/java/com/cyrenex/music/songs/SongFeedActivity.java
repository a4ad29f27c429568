/*
 * Opens a song feed screen for one user. start puts the user into the launch intent under "user",
 * and createFragment hands the whole extras bundle to SongFeedFragment as its arguments, which is
 * where the fragment reads it back.
 */
package com.cyrenex.music.songs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class SongFeedActivity extends BaseFragmentActivity {
    public static void start(Context context, User user) {
        final IntentBuilder builder = new IntentBuilder(SongFeedActivity.class);
        builder.putParcelable("user", user);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        final Fragment fragment = new SongFeedFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
