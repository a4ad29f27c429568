/*
 * Builds the region list screen. prepareBinder creates a RegionsPresenter for the parent id in the
 * arguments and connects it to the view through RegionsChooseBinder, and updatePresenters asks
 * that presenter to load.
 */
package com.cyrenex.music.region;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.presenter.RegionsPresenter;

public class RegionChooseFragment extends BindingFragment {
    RegionsPresenter presenter;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Missing arguments give a null parent id instead of a crash.
        String parentRegionId = getArguments() != null ? getArguments().getString("parentRegionId") : null;
        presenter = new RegionsPresenter(parentRegionId);
        binder.add(new RegionsChooseBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        // Depends on prepareBinder having run first, because presenter is only assigned there.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_regions_choose;
    }
}
