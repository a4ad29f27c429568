/*
 * Hosts an AudioMailCardCreateFragment and, unlike the other record activities here, passes no
 * intent extras on to it.
 */
package com.cyrenex.music.record;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class AudioMailCardCreateActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AudioMailCardCreateFragment();
    }
}
