/*
 * Hosts an AudioFragment that receives this activity's intent extras as its arguments, with
 * swipe-back turned off; leaving with back slides the screen out.
 */
package com.cyrenex.music.record;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;

public class AudioActivity extends BaseFragmentActivity{

    @Override
    protected Fragment createFragment() {
        setSwipeBackEnable(false);

        AudioFragment fragment = new AudioFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out);
    }
}
