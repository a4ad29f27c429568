package com.cyrenex.music.add;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

/**
 * Adds a song to my list from a pasted share link.
 */
public class AddSongActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new AddSongFragment();
    }
}
