/*
 * Shows the groups square through a GroupsSquareBinder and loads its presenter when
 * updatePresenters runs.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.roam.binder.GroupsSquareBinder;
import com.cyrenex.music.roam.presenter.GroupsSquarePresenter;

public class GroupsSquareFragment extends BindingFragment {

    GroupsSquarePresenter presenter;

    /**
     * The presenter is made once per fragment instance, so it survives view recreation while a
     * fresh binder is attached to each new view.
     */
    public GroupsSquareFragment() {
        presenter = new GroupsSquarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_groups_square;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        compositeBinder.add(new GroupsSquareBinder(view, presenter));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
