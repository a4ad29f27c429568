/*
 * Its only content is a new SingersFragment with no arguments, so that fragment keeps its back
 * button visible.
 */
package com.cyrenex.music.songs;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class SingersActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new SingersFragment();
    }
}
