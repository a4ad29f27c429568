/*
 * Hosts the region picker screen. start puts a parent region id into the launch intent, and
 * createFragment gives the whole extras bundle to a new RegionChooseFragment as its arguments, so
 * the fragment reads the id under the same "parentRegionId" key.
 */
package com.cyrenex.music.region;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class RegionChooseActivity extends BaseFragmentActivity {
    public static void start(Context context, String parentRegionId) {
        IntentBuilder builder = new IntentBuilder(RegionChooseActivity.class);
        builder.putString("parentRegionId", parentRegionId);
        builder.start(context);
    }
    @Override
    protected Fragment createFragment() {
        RegionChooseFragment fragment = new RegionChooseFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        return fragment;
    }
}
