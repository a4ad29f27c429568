/*
 * Hot-collected page fragment. It builds a HotCollectedFeedsPresenter and its binder over the root
 * view, adds the binder to the composite, and loads the presenter on update. Unlike the feed
 * pages, it adds no create button.
 */
package com.cyrenex.music.post;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.binder.HotCollectedFeedsBinder;
import com.cyrenex.music.post.presenter.HotCollectedFeedsPresenter;

public class HotCollectedFeedsFragment extends BindingFragment {
    HotCollectedFeedsBinder hotCollectedBinder;
    HotCollectedFeedsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_hot_collected_feed;
    }

    @Override
    protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {

        // The presenter is created before the binder that takes it.
        presenter = new HotCollectedFeedsPresenter();
        hotCollectedBinder = new HotCollectedFeedsBinder(presenter, rootView);
        compositeBinder.add(hotCollectedBinder);

    }

    @Override
    protected void updatePresenters() {
        // This relies on the presenter assigned in prepareBinder.
        presenter.load();
    }


}
