package com.cyrenex.music.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class DeleteCommentMenuListener implements PopMenuDialog.OnMenuClickListener {
  final CommentLongClickListener longClickListener;

  DeleteCommentMenuListener(CommentLongClickListener longClickListener) {
    this.longClickListener = longClickListener;
  }

  /**
   * Any menu item triggers the same deleteComment call with this comment's item id, then closes
   * the menu.
   */
  @Override public void onMenuClick(int which, DialogInterface dialog) {
    longClickListener.binding.detailPresenter.deleteComment(
        longClickListener.binding.postPresenter.getPost().getItemId());
    dialog.dismiss();
  }
}
