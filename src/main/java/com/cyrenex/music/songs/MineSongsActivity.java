/*
 * Opens MineSongsFragment for a result. start packs a title and a button-text resource id as int
 * extras and launches with request code 0; createFragment passes the whole extras bundle to the
 * fragment as its arguments.
 */
package com.cyrenex.music.songs;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class MineSongsActivity extends BaseFragmentActivity {

    /**
     * Public key names that match the literals start writes.
     */
    public static String titleExtra = "title";
    public static String buttonTextExtra = "buttonText";

    public static void start(Activity activity, int title, int buttonText) {
        IntentBuilder builder = new IntentBuilder(MineSongsActivity.class);
        builder.putInt("title", title);
        builder.putInt("buttonText", buttonText);
        builder.startActivityForResult(activity, 0);
    }

    @Override
    protected Fragment createFragment() {
        Fragment mineSongsFragment = new MineSongsFragment();
        // getExtras returns null when the intent has no extras, and the fragment then gets no
        // arguments.
        mineSongsFragment.setArguments(getIntent().getExtras());
        return mineSongsFragment;
    }
}
