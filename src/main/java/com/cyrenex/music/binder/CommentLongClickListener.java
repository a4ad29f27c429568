/*
 * Picks which menu a long press on a comment shows, from whether the viewer wrote the comment or
 * owns the post. It passes itself to the menu listener so later steps can reach the binding's
 * presenters.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;

class CommentLongClickListener implements View.OnLongClickListener {
  final CommentLongPressBinding binding;

  CommentLongClickListener(CommentLongPressBinding binding) {
    this.binding = binding;
  }

  @Override public boolean onLongClick(View view) {
    // Comment authorship is checked first, so an author who also owns the post gets the
    // delete-only menu.
    boolean isMine = binding.postPresenter.userPresenter.getIsMine();
    boolean isMinePost = binding.detailPresenter.postPresenter.getIsMinePost();
    if (isMine) {
      AtTextBinderHelper.createDeleteMenuDialog(view.getContext(), new DeleteCommentMenuListener(this)).show();
    } else if (isMinePost) {
      AtTextBinderHelper.createDeleteReportMenuDialog(view.getContext(), new PostOwnerMenuListener(this, view)).show();
    } else {
      AtTextBinderHelper.createReportMenuDialog(view.getContext(), new OtherCommentMenuListener(this, view)).show();
    }
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
