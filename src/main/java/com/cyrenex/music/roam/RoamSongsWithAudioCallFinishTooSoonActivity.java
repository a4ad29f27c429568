/*
 * Shows a screen for one User. start puts the user into the intent under "user". prepareBinder
 * reads it back, builds a RoamSongFinishTooSoonPresenter for it and attaches that presenter's
 * binder. updatePresenters then calls load on the presenter.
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
import com.cyrenex.music.roam.binder.RoamSongsWithAudioCallFinishTooSoonBinder;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;

public class RoamSongsWithAudioCallFinishTooSoonActivity extends BindingActivity {

    public static void start(Context context, User user) {
        IntentBuilder builder = new IntentBuilder(RoamSongsWithAudioCallFinishTooSoonActivity.class);
        builder.putParcelable("user", user);
        builder.start(context);
    }

    private RoamSongFinishTooSoonPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_roam_finish_too_soon;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing user leave nothing to show, so the activity finishes and no
        // binder is added.
        if (bundle == null) {
            finish();
            return;
        }

        User user = bundle.getParcelable("user");
        if (user == null) {
            finish();
            return;
        }

        presenter = new RoamSongFinishTooSoonPresenter(user);
        compositeBinder.add(new RoamSongsWithAudioCallFinishTooSoonBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        // presenter stays null when prepareBinder returned early, so this check keeps load from
        // running for an activity that is already finishing.
        if (presenter != null)
            presenter.load();
    }
}
