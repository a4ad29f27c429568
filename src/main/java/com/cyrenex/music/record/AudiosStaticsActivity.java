/*
 * Hosts AudioStaticsFragment, passing the launching intent's extras straight through as its
 * arguments, and leaves with a slide-out exit animation.
 */
package com.cyrenex.music.record;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;
import com.cyrenex.music.R;

public class AudiosStaticsActivity extends BaseFragmentActivity {

    @Override
    protected final Fragment createContentFragment() {
        AudioStaticsFragment fg = new AudioStaticsFragment();
        Bundle arg = getIntent().getExtras();
        fg.setArguments(arg);
        return fg;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Enter animation 0 means only the leaving screen slides out.
        overridePendingTransition(0, R.anim.slide_out);
    }
}
