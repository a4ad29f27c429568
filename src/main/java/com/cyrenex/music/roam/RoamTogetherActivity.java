/*
 * Hosts a RoamFragment and asks the PopTIMService singleton to reconnect if needed on every
 * resume.
 */
package com.cyrenex.music.roam;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.roam.fragment.RoamFragment;
import com.cyrenex.music.service.PopTIMService;

public class RoamTogetherActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new RoamFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs on each resume, a connection dropped while the screen was away is
        // checked again on return.
        PopTIMService.getInstance().reconnectIfNeeded();
    }
}
