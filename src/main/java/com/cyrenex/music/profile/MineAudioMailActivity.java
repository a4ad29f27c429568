/*
 * Hosts MineAudioMailFragment, the logged-in user's own audio mail screen, without passing any
 * intent extras on.
 */
package com.cyrenex.music.profile;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class MineAudioMailActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MineAudioMailFragment();
    }

}
