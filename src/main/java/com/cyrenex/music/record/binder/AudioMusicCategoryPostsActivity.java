/*
 * Opens a screen hosting AudioMusicCategoryPostsFragment: start puts the category into the intent
 * under questionCategory, and createFragment passes the intent's extras on as the fragment's
 * arguments.
 */
package com.cyrenex.music.record.binder;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.record.AudioMusicCategoryPostsFragment;

public class AudioMusicCategoryPostsActivity extends BaseFragmentActivity {

    public static void start(Context context, QuestionCategory questionCategory) {
        IntentBuilder builder = new IntentBuilder(AudioMusicCategoryPostsActivity.class);
        builder.putParcelable("questionCategory", questionCategory);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new AudioMusicCategoryPostsFragment();
        // Because the whole extras bundle is passed, the fragment reads the category under the
        // same key.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
