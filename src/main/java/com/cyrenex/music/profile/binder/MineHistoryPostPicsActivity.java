/*
 * Opens a screen hosting MineHistoryPostPicsFragment and passes along how many pictures may be
 * chosen.
 */
package com.cyrenex.music.profile.binder;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.profile.MineHistoryPostPicsFragment;

/**
 * 历史上传页面
 */
public class MineHistoryPostPicsActivity extends BaseFragmentActivity {

        /**
         * Puts maxSelectableCount into the launch intent under that key, then starts the activity
         * from the given context.
         */
        public static void start(Context context, int maxSelectableCount) {
            IntentBuilder builder = new IntentBuilder(MineHistoryPostPicsActivity.class);
            builder.putInt("maxSelectableCount", maxSelectableCount);
            builder.start(context);
        }

        @Override
        protected Fragment createFragment() {
            Fragment fragment = new MineHistoryPostPicsFragment();
            // Hands the whole intent extras bundle to the fragment as its arguments, so the
            // fragment can read maxSelectableCount.
            fragment.setArguments(getIntent().getExtras());
            return fragment;
        }
}
