/*
 * Activity that opens the question editing flow. It passes the intent extras, including the
 * category under "param", to a QuestionEditFlowFragment, turns off swipe-back and lets the
 * fragment handle back presses first.
 */
package com.cyrenex.music.post;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.question.QuestionEditFlowFragment;

public class QuestionEditActivity extends BaseFragmentActivity {

    /**
     * The category is put under the key "param" and reaches the fragment as its arguments through
     * createFragment.
     */
    public static void start(Context context, QuestionCategory category) {
        IntentBuilder builder = new IntentBuilder(QuestionEditActivity.class);
        builder.putParcelable("param", category);
        builder.start(context);
    }

    @Override
    public void onBackPressed() {
        // The cast assumes the current fragment is a QuestionEditFlowFragment. The default back
        // action runs only when handleBackPress returns false.
        QuestionEditFlowFragment fragment = (QuestionEditFlowFragment) getCurrentFragment();
        if (fragment != null && fragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected Fragment createFragment() {
        setSwipeBackEnable(false);
        QuestionEditFlowFragment fragment = new QuestionEditFlowFragment();
        // The intent extras are handed over as the fragment's arguments, so the fragment receives
        // the "param" value set in start.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }
}
