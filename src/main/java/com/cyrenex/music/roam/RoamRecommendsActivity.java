/*
 * Shows an FMRecommendFragment as the activity's fragment and passes it the launch extras as its
 * arguments, so the message id put by start reaches the fragment under the key "param".
 */
package com.cyrenex.music.roam;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.roam.fragment.FMRecommendFragment;

public class RoamRecommendsActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        FMRecommendFragment fragment = new FMRecommendFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    public static void start(Context context, String messageId) {
        IntentBuilder builder = new IntentBuilder(RoamRecommendsActivity.class);
        builder.putString("param", messageId);
        builder.start(context);
    }
}
