/*
 * Feed page fragment. It wires a FeedsPresenter into a FeedsBinder over the root view, adds the
 * binder to the composite, and loads the presenter on update. A create button opens the
 * create-menu dialog.
 */
package com.cyrenex.music.post;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.post.binder.FeedsBinder;
import com.cyrenex.music.post.presenter.FeedsPresenter;

public class FeedFragment extends BindingFragment {
    FeedsBinder feedBinder;
    FeedsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_feed;
    }

    @Override
    protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
        // The lookup has no null check, so fg_feed must contain create_new.
        rootView.findViewById(R.id.create_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtTextBinderHelper.createCreateMenuDialog(getContext()).show();
            }
        });

        // The presenter must exist before the binder that receives it.
        presenter = new FeedsPresenter();
        feedBinder = new FeedsBinder(presenter, rootView);
        compositeBinder.add(feedBinder);

    }

    @Override
    protected void updatePresenters() {
        // This relies on the presenter assigned in prepareBinder.
        presenter.load();
    }


}
