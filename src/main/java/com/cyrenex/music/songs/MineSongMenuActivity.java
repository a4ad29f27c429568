/*
 * Hosts a MineSongMenuFragment. start always sends addSong as false; createFragment, when the
 * extra is true, first launches AddSongActivity and then still returns the fragment.
 */
package com.cyrenex.music.songs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.add.AddSongActivity;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class MineSongMenuActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        IntentBuilder builder = new IntentBuilder(MineSongMenuActivity.class);
        builder.putSerializable("addSong", Boolean.FALSE);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra reads as false, so only a caller that explicitly sets addSong to true
        // opens the add screen.
        boolean addSong = getIntent().getBooleanExtra("addSong", false);
        if (addSong) {
            new IntentBuilder(AddSongActivity.class).start(this);
        }
        return new MineSongMenuFragment();
    }
}
