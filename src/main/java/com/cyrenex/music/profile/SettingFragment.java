/*
 * Settings screen. prepareBinder builds the presenter and a binder told whether these are the
 * user's own settings, taken from the "param" argument. updatePresenters does no work here.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.profile.binder.SettingBinder;
import com.cyrenex.music.profile.presenter.SettingPresenter;

public class SettingFragment extends BindingFragment {

    private SettingPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_setting;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        presenter = new SettingPresenter();
        // Defaults to false when the activity was started without the flag.
        final boolean isMine = getArguments().getBoolean("param", false);
        binder.add(new SettingBinder(this, presenter, view, isMine));
    }

    @Override
    protected void updatePresenters() {

    }

}
