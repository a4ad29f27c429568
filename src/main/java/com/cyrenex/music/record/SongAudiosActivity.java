/*
 * Hosts SongAudiosFragment with the intent extras as its arguments, disables the activity's
 * swipe-back before building it, and slides out when back is pressed.
 */
package com.cyrenex.music.record;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;
import com.cyrenex.music.R;

public class SongAudiosActivity extends BaseFragmentActivity {

    @Override
    protected final Fragment createContentFragment() {
        setSwipeBackEnable(false);
        SongAudiosFragment fg = new SongAudiosFragment();
        Bundle arg = getIntent().getExtras();
        fg.setArguments(arg);
        return fg;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Enter animation 0 means only this screen animates away.
        overridePendingTransition(0, R.anim.slide_out);
    }
}
