/*
 * Shows the user's own page by binding a MineBinder to a MinePresenter and loading it in
 * updatePresenters.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.MineBinder;
import com.cyrenex.music.presenter.MinePresenter;

public class MineFragment extends BindingFragment {

    MinePresenter presenter;

    /**
     * One presenter per fragment instance, reused for every view the fragment creates.
     */
    public MineFragment() {
        presenter = new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        compositeBinder.add(new MineBinder(this, view, presenter));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
