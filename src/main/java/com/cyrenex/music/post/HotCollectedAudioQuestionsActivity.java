/*
 * Activity hosting a HotCollectedFeedsFragment.
 */
package com.cyrenex.music.post;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class HotCollectedAudioQuestionsActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        HotCollectedFeedsFragment fgHotCollectedFeedsFragment = new HotCollectedFeedsFragment();
        // The empty bundle gives the fragment non-null arguments that hold no keys.
        Bundle bundle = new Bundle();
        fgHotCollectedFeedsFragment.setArguments(bundle);
        return fgHotCollectedFeedsFragment;
    }

}
