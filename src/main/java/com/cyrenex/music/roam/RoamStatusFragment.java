/*
 * Shows a roam status screen. prepareBinder builds the presenter from the "default_state" argument
 * and binds it, and updatePresenters then loads it. The binder setup must therefore come first, or
 * presenter is still null.
 */
package com.cyrenex.music.roam;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.roam.binder.RoamStatusBinder;

public class RoamStatusFragment extends BindingFragment {
    private RoamStatusPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_roam_status;
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Arguments must be set; the hosting activity supplies its intent extras.
        String status = getArguments().getString("default_state");
        presenter = new RoamStatusPresenter(status, null);

        binder.add(new RoamStatusBinder(this, presenter, view, null));
    }
}
