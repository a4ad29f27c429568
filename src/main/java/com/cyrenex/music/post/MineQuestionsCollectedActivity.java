/*
 * Activity whose single fragment is a new MineQuestionsFragment.
 */
package com.cyrenex.music.post;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.question.MineQuestionsFragment;

public class MineQuestionsCollectedActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MineQuestionsFragment();
    }

}
