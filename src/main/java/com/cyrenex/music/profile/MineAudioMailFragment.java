/*
 * Audio mail screen for the logged-in user. prepareBinder injects the user service and seeds the
 * presenter with the login user before binding. Each later updatePresenters call only refreshes
 * that presenter and does not set a user again.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.binder.MineAudioMailBinder;
import com.cyrenex.music.service.UserService;

public class MineAudioMailFragment extends BindingFragment {
    UserService userService;

    UserPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_audio_mail;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Injection must come before userService is read on the lines below.
        Dagger.INSTANCE.injectMineAudioMailFragment(this);
        presenter = new UserPresenter();
        presenter.updateData(0, userService.getLoginUser());
        binder.add(new MineAudioMailBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.refresh();
    }
}
