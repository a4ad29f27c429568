/*
 * Builds a SongsCollectedPresenter for the user that PreferenceUserService reports as logged in,
 * and hands it to a MineSongsCollectedBinder with this activity and the inflated view.
 * updatePresenters then asks that same presenter to load.
 */
package com.cyrenex.music.songs;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.binder.MineSongsCollectedBinder;
import com.cyrenex.music.presenter.SongsCollectedPresenter;
import com.cyrenex.music.service.PreferenceUserService;

public class MineSongCollectedActivity extends BindingActivity {

    SongsCollectedPresenter presenter;

    @Override
    protected void prepareBinder(View fragmentView, CompositeBinder binder) {
        // The login user is read once, when the binder is prepared, and the presenter keeps that
        // user.
        presenter = new SongsCollectedPresenter(PreferenceUserService.INSTANCE.getLoginUser());
        binder.add(new MineSongsCollectedBinder(this, fragmentView, presenter));
    }

    @Override
    protected void updatePresenters() {
        // presenter is only assigned in prepareBinder, so that call must come first or this throws
        // NullPointerException.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_songs_collected;
    }
}
