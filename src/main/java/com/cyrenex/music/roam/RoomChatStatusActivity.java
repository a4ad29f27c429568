/*
 * Fragment host that shows a single RoomStatusFragment.
 */
package com.cyrenex.music.roam;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.roam.fragment.RoomStatusFragment;

public class RoomChatStatusActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new RoomStatusFragment();
    }
}
