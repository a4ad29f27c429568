/*
 * Opens an AudioMailRecordFragment aimed at either a user or a post, passed as extras that the
 * fragment reads as its arguments. A song returned by a launched activity is forwarded to the
 * fragment's presenter.
 */
package com.cyrenex.music.record;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

public class AudioMailRecordActivity extends BaseFragmentActivity {
    public static void startWithUser(Context context, User user) {
        IntentBuilder builder = new IntentBuilder(AudioMailRecordActivity.class);
        // The key must match what AudioMailRecordFragment reads, since it finishes the screen when
        // neither param_user nor param_post is present.
        builder.putParcelable("param_user", user);
        builder.start(context);
    }

    public static void startWithPost(Context context, Post post) {
        IntentBuilder builder = new IntentBuilder(AudioMailRecordActivity.class);
        builder.putParcelable("param_post", post);
        builder.start(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Song song = data.getParcelableExtra("song");
            // fragment is set in createFragment, but the presenter exists only after the
            // fragment's prepareBinder has run; song is null when the result has no "song" extra.
            if (fragment != null) {
                fragment.presenter.setSelectedSong(song);
            }
        }
    }

    @Override
    protected Fragment createFragment() {
        fragment = new AudioMailRecordFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    AudioMailRecordFragment fragment;
}
