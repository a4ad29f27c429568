/*
 * Displays a mail Post taken from the "post" argument. The Post is handed to a PostPresenter
 * before the MailDetailBinder is built, and updatePresenters then calls load.
 */
package com.cyrenex.music.detail;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.detail.binder.MailDetailBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class MailDetailFragment extends BindingFragment {
    private PostPresenter presenter;
    private MailDetailBinder binder;
    private Post post;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        post = getArguments().getParcelable("post");

        presenter = new PostPresenter();
        // The presenter is filled with the post, at index 0, before the binder attaches, so the
        // binder finds the data already present.
        presenter.updateData(0, post);
        binder.add(this.binder = new MailDetailBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mail_detail;
    }

}
