/*
 * Summary screen after a song call: it needs a user extra, builds a RoamSongFinishPresenter for
 * that user and binds it through RoamSongsWithAudioCallFinishBinder, then loads it when presenters
 * update. Without extras or without a user it finishes before binding anything. start puts only
 * the user.
 */
package com.cyrenex.music.roam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.binder.RoamSongsWithAudioCallFinishBinder;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

public class RoamSongsWithAudioCallFinishActivity extends BindingActivity {
    private RoamSongFinishPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_roam_audio_call_finish;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        Bundle args = getIntent().getExtras();
        if (args == null) {
            finish();
            return;
        }
        User user = args.getParcelable("user");
        if (user == null) {
            finish();
            return;
        }
        this.presenter = new RoamSongFinishPresenter(user);
        binder.add(new RoamSongsWithAudioCallFinishBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        // presenter is null only after an early finish in prepareBinder; loading is then skipped
        // instead of finishing a second time.
        if (presenter != null) {
            presenter.load();
        }
    }

    public static void start(Context context, User user) {
        IntentBuilder builder = new IntentBuilder(RoamSongsWithAudioCallFinishActivity.class);
        builder.putParcelable("user", user);
        builder.start(context);
    }
}
