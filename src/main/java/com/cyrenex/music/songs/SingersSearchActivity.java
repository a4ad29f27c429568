package com.cyrenex.music.songs;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

/**
 * Hosts the singer search opened from the singers screen.
 */
public class SingersSearchActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new SingersSearchFragment();
    }
}
