/*
 * Activity whose single fragment is a new FeedFragment.
 */
package com.cyrenex.music.post;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class FeedActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new FeedFragment();
    }

}
