/*
 * Hosts a PublishFragment for one song: start puts the song into the launching intent under
 * "song", and createFragment passes that intent's extras to the fragment as its arguments.
 */
package com.cyrenex.music.publish;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Song;

public class PublishActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        PublishFragment fragment = new PublishFragment();
        // The extras are passed on unchanged, so the fragment finds the "song" parcelable.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    public static void start(Context context, Song song) {
        IntentBuilder intentBuilder = new IntentBuilder(PublishActivity.class);
        intentBuilder.putParcelable("song", song);
        intentBuilder.start(context);
    }
}
