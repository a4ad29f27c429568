/*
 * Summary screen after a shared song session: it reads the partner user and song count from the
 * extras, binds them through RoamSongsTogetherFinishBinder and loads data through a
 * RoamSongFinishPresenter for that user. Missing extras or a missing user close the screen before
 * anything is bound.
 */
package com.cyrenex.music.roam;

import android.os.Bundle;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.binder.RoamSongsTogetherFinishBinder;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

public class RoamSongTogetherFinishActivity extends BindingActivity {
    private RoamSongFinishPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_roam_together_finish;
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
        int songCount = args.getInt("songCount");
        int totalDuration = args.getInt("duration");
        this.presenter = new RoamSongFinishPresenter(user);
        binder.add(new RoamSongsTogetherFinishBinder(this, presenter, view, songCount));
    }

    @Override
    protected void updatePresenters() {
        // presenter stays null when prepareBinder returned early, so this finishes instead of
        // loading.
        if (presenter == null) {
            finish();
            return;
        }
        presenter.load();
    }

}
