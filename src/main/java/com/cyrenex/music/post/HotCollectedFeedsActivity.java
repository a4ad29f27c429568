/*
 * Hosts a HotCollectedFeedsFragment as its only content and adds no behaviour of its own.
 */
package com.cyrenex.music.post;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

/**
 * * hot collected feeds Activity
 *
 */

public class HotCollectedFeedsActivity extends BaseFragmentActivity {
    @Override
    protected final Fragment createContentFragment() {
        return new HotCollectedFeedsFragment();
    }
}
