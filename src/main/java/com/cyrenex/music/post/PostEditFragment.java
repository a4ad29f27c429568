/*
 * Post editing fragment. It creates its own PostEditPresenter and a PostEditBinder and defers back
 * handling to the binder.
 */
package com.cyrenex.music.post;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.binder.PostEditBinder;
import com.cyrenex.music.post.presenter.PostEditPresenter;

public class PostEditFragment extends BindingFragment {

    private PostEditPresenter presenter;

    private PostEditBinder binder;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_post_edit;
    }

    @Override
    protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
        presenter = new PostEditPresenter();
        binder = new PostEditBinder(this, presenter, rootView);
        compositeBinder.add(binder);
    }

    /**
     * Left empty, so nothing is loaded on presenter update.
     */
    @Override
    protected void updatePresenters() {

    }

    /**
     * Returns false before prepareBinder has run; otherwise it returns the binder's decision on
     * consuming the back press.
     */
    public boolean handleBack() {
        if (binder != null) {
            return binder.interceptBack();
        }
        return false;
    }
}
