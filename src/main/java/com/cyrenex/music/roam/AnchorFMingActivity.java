/*
 * Hosts an AnchorFMingFragment with swipe-back and the floating view turned off, passing the
 * activity's intent extras to the fragment as its arguments; start opens it without extras.
 */
package com.cyrenex.music.roam;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.roam.fragment.AnchorFMingFragment;

public class AnchorFMingActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        setSwipeBackEnable(false);
        Fragment fragment = new AnchorFMingFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    public static void start(Context context) {
        new IntentBuilder(AnchorFMingActivity.class).start(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after super.onBackPressed so the closing transition uses no enter animation and
        // slide_out as its exit animation.
        overridePendingTransition(0, R.anim.slide_out);
    }

    @Override
    protected boolean attachFloatingView() {
        return false;
    }
}
