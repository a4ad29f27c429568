/*
 * Shows audio statistics for one user: the user from the fragment arguments feeds an
 * AudioStaticsPresenter, an AudioStatisticsFeedsBinder renders it, and updatePresenters starts the
 * loading.
 */
package com.cyrenex.music.record;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AudioStatisticsFeedsBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AudioStaticsPresenter;

public class AudioStaticsFragment extends BindingFragment {

    private AudioStaticsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_statics;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Arguments must hold a "user" parcelable, and the presenter created here is the one
        // updatePresenters loads later.
        presenter = new AudioStaticsPresenter((User) getArguments().getParcelable("user"));
        binder.add(new AudioStatisticsFeedsBinder(presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

}
