/*
 * Shows one Post taken from the "post" argument. prepareBinder creates the DetailPresenter and
 * DetailBinder, and updatePresenters then calls load. refresh lets DetailActivity close the reply
 * input through the binder.
 */
package com.cyrenex.music.detail;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.detail.binder.DetailBinder;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.Post;

public class DetailFragment extends BindingFragment {

    private DetailPresenter presenter;
    private DetailBinder binder;
    private Post post;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        post = getArguments().getParcelable("post");

        presenter = new DetailPresenter(post);
        // The binder is kept in a field so that refresh can reach it later.
        binder.add(this.binder = new DetailBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_detail;
    }

    public void refresh() {
        // binder is only assigned in prepareBinder, so calling refresh before then would throw a
        // NullPointerException.
        this.binder.dismissReplyInput();
    }
}
