/*
 * Shows the live rooms page through a RoamBinder over a per-view RoamPresenter, and asks the
 * binder to refresh the last roam on every resume.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.roam.binder.RoamBinder;
import com.cyrenex.music.roam.presenter.RoamPresenter;

public class RoamFragment extends BindingFragment {

    private RoamPresenter presenter;

    /**
     * Kept so onResume can reach the binder; it is assigned inside the add call in prepareBinder.
     */
    RoamBinder binder;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_roam;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, in addition to the load in updatePresenters.
        binder.refreshLastRoam();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        presenter = new RoamPresenter();

        compositeBinder.add(binder = new RoamBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
