/*
 * Opens the post action menu on tap, handing the tapped view on so menu actions can use its
 * context; does nothing while the presenter has no post.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.PostPresenter;

class PostMoreClickListener implements View.OnClickListener {
    final PostPresenter presenter;

    PostMoreClickListener(PostMoreMenuBinder postMoreMenuBinder, PostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.getPost() == null) {
            return;
        }
        AtTextBinderHelper.createPostActionMenuDialog(view.getContext(), new PostMenuClickListener(this, view), presenter).show();
    }
}
